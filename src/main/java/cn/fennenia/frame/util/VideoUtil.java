/*
 * Decides from the text after a file name's last dot whether it names one of the listed video
 * formats.
 */
package cn.fennenia.frame.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoUtil {
    public static boolean isVideo(String name) {
        boolean isVideo = false;
        try {
            // Takes the text from the last dot, lower-cased, so clip.MP4 gives .mp4 and matches; a
            // name without a dot makes substring(-1) throw, and the result stays false, as it does
            // for null.
            String check = name.substring(name.lastIndexOf(".")).toLowerCase();
            String format = ".(mp4|flv|avi|rm|rmvb|3gp|asf|divx|mpg|mpeg|mpe|wmv|mkv|vob)";
            Pattern regex = Pattern.compile(format);
            Matcher matcher = regex.matcher(check);
            isVideo = matcher.matches();
        } catch (Exception e) {

        }
        return isVideo;
    }
}
