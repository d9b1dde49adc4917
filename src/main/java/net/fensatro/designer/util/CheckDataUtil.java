package net.fensatro.designer.util;

import java.util.regex.Pattern;

/**
 * Checks what a member types in before it is sent.
 */
public class CheckDataUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * True for an address of the form name@domain.tld.
     */
    public boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
