package flc.ast.adapter;

/** Adapter for a grid of received videos, shown as the received pictures are. */
public class VideoRecordAdapter extends PictureRecordAdapter {
}
