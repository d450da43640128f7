package model;

public class SearchItem {
    private final String type;
    private final String author;
    private final String description;

    public SearchItem(String type, String author, String description) {
        this.type = type;
        this.author = author;
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }
}
