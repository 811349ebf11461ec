package flc.ast.adapter;

/** Adapter for a grid of the device's videos to pick from, shown as the pictures are. */
public class SelVideoAdapter extends SelPictureAdapter {
}
