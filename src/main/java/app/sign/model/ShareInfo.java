/*
 * Mutable bundle of share text made up of a title, content, summary and URL. Setters exist for all
 * four, but getters exist only for title, summary and url.
 */
package app.sign.model;

public class ShareInfo {
    public String title;
    public String content;
    public String summary;

    public String url;


    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The parameter is named social, but its value is stored as the title.
     */
    public void setTitle(String social) {
        this.title = social;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
