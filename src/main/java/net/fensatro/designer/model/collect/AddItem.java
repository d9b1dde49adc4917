package net.fensatro.designer.model.collect;

/**
 * What is to be added to a folder: the item's type and id, and the folder.
 */
public class AddItem {
    private int type;
    private int collectId;
    private int folderId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }
}
