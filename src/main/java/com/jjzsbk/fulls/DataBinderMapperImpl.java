/*
 * Maps each layout id of the app to the constructor of its binding, and checks that the inflated
 * root's tag matches before building it. The static block fills two tables once, when the class
 * loads: BINDINGS from layout id to constructor and TAGS from root tag to layout id. Only put
 * writes to them, so the two stay in step. getDataBinder looks a layout up by id and verifies it
 * through the tag, getLayoutId goes from tag to id, and collectDependencies hands back the library
 * mappers that are asked alongside this one.
 */
package com.jjzsbk.fulls;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

import flc.ast.databinding.*;

/**
 * Maps the app's layouts to their bindings. A layout's root carries the tag "layout/NAME_0", as
 * the libraries' mappers expect of theirs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout id; an id missing here makes getDataBinder return null.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();
    /**
     * Keyed by the full root tag, e.g. "layout/activity_home_0" maps to R.layout.activity_home.
     */
    private static final HashMap<String, Integer> TAGS = new HashMap<>();

    /**
     * Fills both directions in one call; registering the same id or name twice overwrites the
     * earlier entry in that map.
     */
    private static void put(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        BINDINGS.put(layoutId, binding);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    static {
        // The name must match the layout resource's own name, or the tag check in getDataBinder
        // rejects every view inflated from it.
        put(R.layout.activity_home, "activity_home", ActivityHomeBinding::new);
        put(R.layout.activity_riddle, "activity_riddle", ActivityRiddleBinding::new);
        put(R.layout.activity_saying, "activity_saying", ActivitySayingBinding::new);
        put(R.layout.activity_twister, "activity_twister", ActivityTwisterBindingImpl::new);
        put(R.layout.activity_calculate, "activity_calculate", ActivityCalculateBinding::new);
        put(R.layout.activity_rec_detail, "activity_rec_detail", ActivityRecDetailBinding::new);
        put(R.layout.activity_collect, "activity_collect", ActivityCollectBinding::new);
        put(R.layout.activity_translate, "activity_translate", ActivityTranslateBindingImpl::new);
        put(R.layout.activity_rec_trans, "activity_rec_trans", ActivityRecTransBinding::new);
        put(R.layout.activity_sel_language, "activity_sel_language", ActivitySelLanguageBinding::new);
        put(R.layout.item_trl_sel_language, "item_trl_sel_language", ItemTrlSelLanguageBinding::new);
        put(R.layout.activity_text_rec, "activity_text_rec", ActivityTextRecBindingImpl::new);
        put(R.layout.activity_text_rec_res, "activity_text_rec_res", ActivityTextRecResBindingImpl::new);
        put(R.layout.activity_take_pic_trans, "activity_take_pic_trans", ActivityTakePicTransBindingImpl::new);
        put(R.layout.activity_plant_rec, "activity_plant_rec", ActivityPlantRecBinding::new);
        put(R.layout.activity_plant_rec_res, "activity_plant_rec_res", ActivityPlantRecResBinding::new);
        put(R.layout.activity_rec_record, "activity_rec_record", ActivityRecRecordBinding::new);
        put(R.layout.activity_metronome, "activity_metronome", ActivityMetronomeBinding::new);
        put(R.layout.dialog_beat, "dialog_beat", DialogBeatBindingImpl::new);
        put(R.layout.dialog_note, "dialog_note", DialogNoteBindingImpl::new);
        put(R.layout.dialog_timbre, "dialog_timbre", DialogTimbreBinding::new);
        put(R.layout.dialog_setting, "dialog_setting", DialogSettingBinding::new);
        put(R.layout.activity_sel_file, "activity_sel_file", ActivitySelFileBinding::new);
        put(R.layout.activity_file_send_show_qr, "activity_file_send_show_qr", ActivityFileSendShowQrBinding::new);
        put(R.layout.activity_receive, "activity_receive", ActivityReceiveBinding::new);
        put(R.layout.activity_transfer_record, "activity_transfer_record", ActivityTransferRecordBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        // An unknown id is not an error here; null says this mapper has no binding for the layout.
        if (binding == null) return null;
        Object tag = view.getTag();
        // A missing tag throws, unlike an unknown id, which only yields null.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // Boxing the id and calling equals also rejects a tag that TAGS doesn't know, because get
        // then returns null; e.g. a root tagged "layout/dialog_note_0" passed with
        // R.layout.dialog_beat throws.
        if (!Integer.valueOf(layoutId).equals(TAGS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return binding.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every layout id gets null when the roots come as an array.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, which is never a valid resource id.
        Integer layoutId = tag == null ? null : TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gets null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh instance of each library mapper is returned on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>();
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valtaza.calculator.DataBinderMapperImpl());
        result.add(new com.valtaza.beat.lib.DataBinderMapperImpl());
        result.add(new com.valtaza.common.res.DataBinderMapperImpl());
        result.add(new stark.common.basic.DataBinderMapperImpl());
        return result;
    }
}
