/*
 * Defines the nine room types as the ints 0 to 8 and converts to them from either a localized room
 * name or an int, with both conversions falling back to LIVING_ROOM for anything unknown.
 */
package net.fensatro.designer.controller.game;

import android.content.Context;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.fensatro.designer.R;

public class GameRoomType {
    public static final int ENTRANCE = 0;
    public static final int LIVING_ROOM = 1;
    public static final int RESTAURANT = 2;
    public static final int KITCHEN = 3;
    public static final int BAR_COUNTER = 4;
    public static final int BEDROOM = 5;
    public static final int STUDY = 6;
    public static final int KIDS_ROOM = 7;
    public static final int BATHROOM = 8;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ENTRANCE, LIVING_ROOM, RESTAURANT, KITCHEN, BAR_COUNTER, BEDROOM, STUDY, KIDS_ROOM, BATHROOM})
    public @interface RoomType {
    }

    /**
     * Compares room with each localized name in turn, so the result follows the current locale's
     * strings; for example, a room equal to the game_kitchen string returns 3. room must be
     * non-null, because equals is called on it.
     */
    public static int getRoomType(Context context, String room) {

        if (room.equals(context.getString(R.string.game_entrance))) {
            return ENTRANCE;
        } else if (room.equals(context.getString(R.string.game_living_room))) {
            return LIVING_ROOM;
        } else if (room.equals(context.getString(R.string.game_restaurant))) {
            return RESTAURANT;
        } else if (room.equals(context.getString(R.string.game_kitchen))) {
            return KITCHEN;
        } else if (room.equals(context.getString(R.string.game_bar_counter))) {
            return BAR_COUNTER;
        } else if (room.equals(context.getString(R.string.game_bedroom))) {
            return BEDROOM;
        } else if (room.equals(context.getString(R.string.game_study))) {
            return STUDY;
        } else if (room.equals(context.getString(R.string.game_kids_room))) {
            return KIDS_ROOM;
        } else if (room.equals(context.getString(R.string.game_bathroom))) {
            return BATHROOM;
        }
        // Reached when no localized name matched.
        return LIVING_ROOM;
    }

    /**
     * Returns 0 to 8 unchanged and maps any other value, such as -1 or 42, to LIVING_ROOM, because
     * default shares the LIVING_ROOM case.
     */
    public static int getRoomType(int type) {
        switch (type) {
            case ENTRANCE:
                return ENTRANCE;
            default:
            case LIVING_ROOM:
                return LIVING_ROOM;
            case RESTAURANT:
                return RESTAURANT;
            case KITCHEN:
                return KITCHEN;
            case BAR_COUNTER:
                return BAR_COUNTER;
            case BEDROOM:
                return BEDROOM;
            case STUDY:
                return STUDY;
            case KIDS_ROOM:
                return KIDS_ROOM;
            case BATHROOM:
                return BATHROOM;
        }
    }
}
