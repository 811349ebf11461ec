/*
 * The two media kinds the app tells apart: image and video.
 */
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO
}
