/*
 * Models the reply for a single photo: PhotoDetail holds a Result status and one DataBean, not a
 * list. DataBean carries the photo's own ids and image address, its PrevID and NextID, and two
 * lists of related articles and videos, each item holding an ID and a Title. Only DataBean and its
 * two item classes are Parcelable, so the photo data can be handed between Android components
 * while the outer PhotoDetail and its ResultBean cannot. ADPhoto reuses DataBean, so a change to
 * its fields or Parcel order affects both replies.
 */
package net.fensatro.designer.model.search.detail.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A photo with its neighbours (PrevID and NextID, 0 when there is none) and its related articles
 * and videos.
 */
public class PhotoDetail {
    /**
     * Not Parcelable, so it is lost if only getData() is passed on.
     */
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Data")
    private DataBean Data;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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
     * Parcelable so one photo, with its related lists, can travel in an Intent or Bundle without
     * the Result wrapper.
     */
    public static class DataBean implements Parcelable {
        @SerializedName("ID")
        private int ID;
        /**
         * PrevID and NextID are int primitives; a missing key reads as 0, the same value the class
         * comment gives for no neighbour, so an absent key and no neighbour look the same.
         */
        @SerializedName("PrevID")
        private int PrevID;
        @SerializedName("NextID")
        private int NextID;
        @SerializedName("DsgID")
        private int DsgID;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("Articles")
        private List<ArticlesBean> Articles;
        @SerializedName("Videos")
        private List<VideosBean> Videos;

        /**
         * Needed for Gson and callers because declaring the Parcel constructor below removes
         * Java's default one.
         */
        public DataBean() {
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPrevID() {
            return PrevID;
        }

        public void setPrevID(int PrevID) {
            this.PrevID = PrevID;
        }

        public int getNextID() {
            return NextID;
        }

        public void setNextID(int NextID) {
            this.NextID = NextID;
        }

        public int getDsgID() {
            return DsgID;
        }

        public void setDsgID(int DsgID) {
            this.DsgID = DsgID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public List<ArticlesBean> getArticles() {
            return Articles;
        }

        public void setArticles(List<ArticlesBean> Articles) {
            this.Articles = Articles;
        }

        public List<VideosBean> getVideos() {
            return Videos;
        }

        public void setVideos(List<VideosBean> Videos) {
            this.Videos = Videos;
        }

        /**
         * Four ints in the order ID, PrevID, NextID, DsgID, then ImgUrl, then Articles and Videos;
         * writeToParcel must use the same order. Example: swapping PrevID and NextID in only one
         * of the two methods would make the photo's back and forward links trade places after a
         * round trip.
         */
        protected DataBean(Parcel in) {
            ID = in.readInt();
            PrevID = in.readInt();
            NextID = in.readInt();
            DsgID = in.readInt();
            ImgUrl = in.readString();
            Articles = in.createTypedArrayList(ArticlesBean.CREATOR);
            Videos = in.createTypedArrayList(VideosBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ID);
            dest.writeInt(PrevID);
            dest.writeInt(NextID);
            dest.writeInt(DsgID);
            dest.writeString(ImgUrl);
            // writeTypedList writes a length followed by each item's own writeToParcel output; a
            // null list is written as a marker that createTypedArrayList reads back as null.
            dest.writeTypedList(Articles);
            dest.writeTypedList(Videos);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * A related article: only its ID and Title travel with the photo.
         */
        public static class ArticlesBean implements Parcelable {
            @SerializedName("ID")
            private int ID;
            @SerializedName("Title")
            private String Title;

            public ArticlesBean() {
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * ID then Title, matching writeToParcel.
             */
            protected ArticlesBean(Parcel in) {
                ID = in.readInt();
                Title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ID);
                dest.writeString(Title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ArticlesBean> CREATOR = new Creator<ArticlesBean>() {
                @Override
                public ArticlesBean createFromParcel(Parcel in) {
                    return new ArticlesBean(in);
                }

                @Override
                public ArticlesBean[] newArray(int size) {
                    return new ArticlesBean[size];
                }
            };
        }

        /**
         * A related video with the same two fields and Parcel layout as ArticlesBean, but a
         * separate type, so the two lists cannot be mixed.
         */
        public static class VideosBean implements Parcelable {
            @SerializedName("ID")
            private int ID;
            @SerializedName("Title")
            private String Title;

            public VideosBean() {
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * ID then Title, matching writeToParcel.
             */
            protected VideosBean(Parcel in) {
                ID = in.readInt();
                Title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(ID);
                dest.writeString(Title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {
                @Override
                public VideosBean createFromParcel(Parcel in) {
                    return new VideosBean(in);
                }

                @Override
                public VideosBean[] newArray(int size) {
                    return new VideosBean[size];
                }
            };
        }
    }
}
