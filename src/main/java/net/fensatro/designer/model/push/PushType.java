/*
 * Maps push content type names to constants, each carrying its lowercase string, and parses a
 * string back to a constant.
 */
package net.fensatro.designer.model.push;

public enum PushType {
    PHOTO("photo"), ARTICLE("article"), DESIGNER("designer"), VIDEO("video"), CASE("case"), CURATION("curation");

    private final String value;

    PushType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the value exactly and case-sensitively against each constant in turn. Null throws
     * NullPointerException, and an unknown string such as "Video" returns PHOTO, so a PHOTO result
     * cannot be told apart from a failed match.
     */
    public static PushType getType(String value) {

        if (value.equals(PHOTO.value()))
            return PHOTO;
        else if (value.equals(ARTICLE.value()))
            return ARTICLE;
        else if (value.equals(DESIGNER.value()))
            return DESIGNER;
        else if (value.equals(VIDEO.value()))
            return VIDEO;
        else if (value.equals(CASE.value()))
            return CASE;
        else if (value.equals(CURATION.value()))
            return CURATION;
        return PHOTO;
    }
}
