package com.valralix.home.model;

import androidx.annotation.Keep;
import java.util.List;

/**
 * One page of news articles (/api/article/app).
 */
@Keep
public class ArticleBean {
    /**
     * May be null when the page is empty.
     */
    private List<ListDTO> list;
    private int pageNum;
    private int total;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One article: title, last update time as shown, thumbnail image URL and the page opened on
     * tap.
     */
    @Keep
    public static class ListDTO {
        private String title;
        private String updatedAt;
        private String thumbUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
