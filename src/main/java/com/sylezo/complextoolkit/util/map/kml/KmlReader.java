/*
 * Parses KML text, collecting the text of each coordinates element in document order, then joins
 * every three blocks into one route of PointInfo points. A route is stored only when its third
 * block is read, so one or two trailing blocks are dropped. routeData is cleared and reused, so a
 * list returned earlier is emptied by the next call. Parse errors are printed, and the blocks read
 * before them are still converted.
 */
package com.sylezo.complextoolkit.util.map.kml;

import android.util.Xml;

import com.sylezo.complextoolkit.util.map.PointInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class KmlReader {
    private List<List<PointInfo>> routeData = new ArrayList<>();
    private List<String> locationArray;

    public List<List<PointInfo>> drawKmlRoute(String content) {
        routeData.clear();
        XmlPullParser parser = Xml.newPullParser();

        try {
            locationArray = new ArrayList<>();
            parser.setInput(new StringReader(content));

            int text = parser.getEventType();
            while (text != XmlPullParser.END_DOCUMENT) {
                switch (text) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("coordinates")) {
                            String line = parser.nextText();
                            locationArray.add(line);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                text = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Every three coordinate blocks form one route; the second block is prepended in order
        List<PointInfo> point = null;
        for (int i = 0; i < locationArray.size(); i++) {
            if (i == 0 || i % 3 == 0) {
                point = new ArrayList<>();
            }
            // A block like "121.5,25.0,0.0 121.6,25.1" holds tuples split by white space; each
            // tuple is longitude,latitude with an optional altitude, which is not used.
            String traceFrame = locationArray.get(i).trim();
            String[] pointSet = traceFrame.split("\\s+");
            for (int j = 0; j < pointSet.length; j++) {
                // An empty block or a tuple without a comma makes tuple[1] throw
                // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException;
                // neither is caught here.
                String[] tuple = pointSet[j].split(",");
                PointInfo cord = new PointInfo();
                cord.setLatitude(Double.parseDouble(tuple[1]));
                cord.setLongitude(Double.parseDouble(tuple[0]));
                // Inserting each point at index 0 reverses the middle block: block 0 gives [A, B],
                // then block 1's points C, D give [D, C, A, B].
                if (i != 0 && i % 3 == 1) {
                    point.add(0, cord);
                } else {
                    point.add(cord);
                }
            }
            if (i != 0 && (i + 1) % 3 == 0) {
                routeData.add(point);
            }
        }
        return routeData;
    }
}
