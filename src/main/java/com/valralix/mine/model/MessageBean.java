package com.valralix.mine.model;

import androidx.annotation.Keep;
import app.pagehelper.LoadListProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's messages. hasNextPage and nextPage drive the pager; pageNum may be
 * overwritten with the page that was asked for.
 */
@Keep
public class MessageBean implements LoadListProvider {
    /**
     * May be null when the page is empty.
     */
    private List<ListDTO> list;
    private int pageNum;
    private int total;
    private boolean hasNextPage;
    private long nextPage;

    /**
     * The page's rows for the pager; an empty list when there are none.
     */
    @Override
    public List<Object> getLoadList() {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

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

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public long getNextPage() {
        return nextPage;
    }

    public void setNextPage(long nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * One message. statusFlag: "1" booked, "2" booking failed, "3"/"4" booking cancelled, "5"
     * plate bound, "6" plate binding failed. open is not sent by the server: it records that the
     * row was expanded.
     */
    @Keep
    public static class ListDTO {
        private String subject;
        private String content;
        private String createAt;
        private String statusFlag;
        private boolean open;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(String statusFlag) {
            this.statusFlag = statusFlag;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
