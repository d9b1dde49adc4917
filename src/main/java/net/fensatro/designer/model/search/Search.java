/*
 * Models one search reply that Gson parses from JSON: a numeric Type and four sections keyed
 * Photo, Article, Video and Designer. The four sections share the same outer shape, a Result
 * status plus a Data list, but each has its own item class carrying the fields that kind of result
 * has. A reply that fills only some sections leaves the others null, so a caller must pick the
 * getter that matches Type and check its result for null. None of these classes is Parcelable, so
 * a Search cannot be put into an Intent or Bundle as it stands.
 */
package net.fensatro.designer.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search results: Type says which of Photo, Article, Video and Designer it holds.
 */
public class Search {
    /**
     * Primitive int: when the key is missing Gson leaves it at 0, which cannot be told apart here
     * from a 0 that was sent.
     */
    @SerializedName("Type")
    private int Type;
    /**
     * Field names repeat their nested class names; Photo is both this field and its type
     * Search.Photo, which compiles because Java keeps field and type names in separate namespaces.
     */
    @SerializedName("Photo")
    private Photo Photo;
    @SerializedName("Article")
    private Article Article;
    @SerializedName("Video")
    private Video Video;
    @SerializedName("Designer")
    private Designer Designer;

    /**
     * Returns the raw number as parsed; this class defines no constants for its values.
     */
    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public Photo getPhoto() {
        return Photo;
    }

    public void setPhoto(Photo Photo) {
        this.Photo = Photo;
    }

    public Article getArticle() {
        return Article;
    }

    public void setArticle(Article Article) {
        this.Article = Article;
    }

    public Video getVideo() {
        return Video;
    }

    public void setVideo(Video Video) {
        this.Video = Video;
    }

    public Designer getDesigner() {
        return Designer;
    }

    public void setDesigner(Designer Designer) {
        this.Designer = Designer;
    }

    /**
     * Photo results: a Result plus a list of image items. Its ResultBean is a separate class from
     * those in Article, Video and Designer although they share Code and Message, so one cannot be
     * assigned to another.
     */
    public static class Photo {
        @SerializedName("Result")
        private ResultBean Result;
        /**
         * Gson builds this as an ArrayList; a JSON null or a missing key leaves it null rather
         * than empty.
         */
        @SerializedName("Data")
        private List<DataBean> Data;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Status of the photo section; Code is a String, so comparing it needs equals rather than
         * ==.
         */
        public static class ResultBean {
            @SerializedName("Code")
            private String Code;
            @SerializedName("Message")
            private String Message;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }
        }

        /**
         * One photo hit. ID and DsgID are ints, so absent keys read as 0, while ImgUrl and
         * QryKeyword stay null when absent.
         */
        public static class DataBean {
            @SerializedName("ID")
            private int ID;
            @SerializedName("ImgUrl")
            private String ImgUrl;
            @SerializedName("QryKeyword")
            private String QryKeyword;
            @SerializedName("DsgID")
            private int DsgID;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getQryKeyword() {
                return QryKeyword;
            }

            public void setQryKeyword(String QryKeyword) {
                this.QryKeyword = QryKeyword;
            }

            public int getDsgID() {
                return DsgID;
            }

            public void setDsgID(int DsgID) {
                this.DsgID = DsgID;
            }
        }
    }

    /**
     * Article results. Its item class adds Title and a Tags list on top of the ids and image
     * address.
     */
    public static class Article {
        @SerializedName("Result")
        private ResultBean Result;
        @SerializedName("Data")
        private List<DataBean> Data;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Same Code and Message shape as Photo.ResultBean, declared again as its own type for this
         * section.
         */
        public static class ResultBean {
            @SerializedName("Code")
            private String Code;
            @SerializedName("Message")
            private String Message;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }
        }

        /**
         * One article hit: two int ids, a title, an image address and a list of tag strings in the
         * order the JSON gives them.
         */
        public static class DataBean {
            @SerializedName("ID")
            private int ID;
            @SerializedName("DsgID")
            private int DsgID;
            @SerializedName("Title")
            private String Title;
            @SerializedName("ImgUrl")
            private String ImgUrl;
            /**
             * Null when the key is absent, so a caller must check it before iterating.
             */
            @SerializedName("Tags")
            private List<String> Tags;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getDsgID() {
                return DsgID;
            }

            public void setDsgID(int DsgID) {
                this.DsgID = DsgID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public List<String> getTags() {
                return Tags;
            }

            public void setTags(List<String> Tags) {
                this.Tags = Tags;
            }
        }
    }

    /**
     * Video results: same outer shape as Photo and Article, with Time and FullName added on each
     * item.
     */
    public static class Video {
        @SerializedName("Result")
        private ResultBean Result;
        @SerializedName("Data")
        private List<DataBean> Data;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Same Code and Message shape as the other sections' ResultBean, declared again as its own
         * type.
         */
        public static class ResultBean {
            @SerializedName("Code")
            private String Code;
            @SerializedName("Message")
            private String Message;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }
        }

        /**
         * One video hit. Time is kept as the raw JSON string; no date parsing happens here, so its
         * format is whatever the server sends.
         */
        public static class DataBean {
            @SerializedName("ID")
            private int ID;
            @SerializedName("DsgID")
            private int DsgID;
            @SerializedName("Title")
            private String Title;
            @SerializedName("ImgUrl")
            private String ImgUrl;
            @SerializedName("Time")
            private String Time;
            @SerializedName("FullName")
            private String FullName;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getDsgID() {
                return DsgID;
            }

            public void setDsgID(int DsgID) {
                this.DsgID = DsgID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String FullName) {
                this.FullName = FullName;
            }
        }
    }

    /**
     * Designer results; unlike the other three item classes, its DataBean has no DsgID, only its
     * own ID.
     */
    public static class Designer {
        @SerializedName("Result")
        private ResultBean Result;
        @SerializedName("Data")
        private List<DataBean> Data;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Same Code and Message shape as the other sections' ResultBean, declared again as its own
         * type.
         */
        public static class ResultBean {
            @SerializedName("Code")
            private String Code;
            @SerializedName("Message")
            private String Message;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }
        }

        /**
         * One designer hit. CaseArea and CaseStyle are single strings, not lists, and are stored
         * exactly as sent.
         */
        public static class DataBean {
            @SerializedName("ID")
            private int ID;
            @SerializedName("FullName")
            private String FullName;
            @SerializedName("ImgUrl")
            private String ImgUrl;
            @SerializedName("CaseArea")
            private String CaseArea;
            @SerializedName("CaseStyle")
            private String CaseStyle;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String FullName) {
                this.FullName = FullName;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getCaseArea() {
                return CaseArea;
            }

            public void setCaseArea(String CaseArea) {
                this.CaseArea = CaseArea;
            }

            public String getCaseStyle() {
                return CaseStyle;
            }

            public void setCaseStyle(String CaseStyle) {
                this.CaseStyle = CaseStyle;
            }
        }
    }
}
