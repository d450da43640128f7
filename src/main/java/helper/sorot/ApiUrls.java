package helper.sorot;

public class ApiUrls {
    // The server's base; the setting sorot.api.base points the app at another server
    public static final String BASE_URL = System.getProperty("sorot.api.base", "https://m.portal.example/php/index.php/mobile/");

    public static final String URL_LOGIN = BASE_URL + "login";
    public static final String URL_LAPORAN = BASE_URL + "get_laporan";
    public static final String URL_ADD_VIEWS = BASE_URL + "add_views";
    public static final String DETAIL_URL = BASE_URL + "detail_laporan";
    public static final String COMMENTS_URL = BASE_URL + "get_komentar";
    public static final String SEND_COMMENT_URL = BASE_URL + "add_komentar";
    public static final String URL_CHANNEL = BASE_URL + "get_channel";
    public static final String URL_FOLLOW = BASE_URL + "follow_channel";
    public static final String URL_USER = BASE_URL + "get_user";
    public static final String URL_UPDATE_PROFILE = BASE_URL + "update_profile";
    public static final String URL_MAP_REPORT = BASE_URL + "map_report";
    public static final String URL_SUBMIT_POST = BASE_URL + "submit_new_post";
}
