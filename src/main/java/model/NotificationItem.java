package model;

public class NotificationItem {
    private final String title;
    private final String content;
    private final String date;
    private final String type;

    public NotificationItem(String title, String content, String date, String type) {
        this.title = title;
        this.content = content;
        this.date = date;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
