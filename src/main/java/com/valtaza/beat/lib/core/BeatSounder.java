/*
 * Plays beat sounds through a single SoundPool held by a lazily built singleton. It keeps two sets
 * of samples. The first is a per-beat list, either sixteen spoken clips or three clips of the
 * chosen BeatSoundType. The second is one beat-train clip, always the first clip of the chosen
 * type. Each load goes through an RxUtil callback that unloads the old samples, loads the new ones
 * and then sets a completion flag, and the play methods do nothing until that flag is set. As an
 * ABeatSetListener it reloads when the spoken-sound option or the sound type changes, once it has
 * been added to BeatSettingManager's listeners.
 */
package com.valtaza.beat.lib.core;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.SoundPool;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.Utils;
import com.jjzsbk.fulls.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.RxUtil;

@Keep
public class BeatSounder extends ABeatSetListener {
    /**
     * This flag gates playSound. It is cleared when a reload starts and set in the load callback.
     */
    private boolean isLoadSoundComplete = false;

    /** The same for the beat-train sound, which loads alongside the clicks. */
    private boolean isLoadBeatTrainSoundComplete = false;

    /**
     * Spoken sound replaces the type clips only in the per-beat list. The beat-train clip always
     * follows the sound type.
     */
    private BeatSounder() {
        if (BeatSettingManager.getInstance().isSoundByHuman()) {
            loadHumanSound();
        } else {
            loadSoundByType(BeatSettingManager.getInstance().getBeatSoundType());
        }

        loadBeatTrainSoundByType(BeatSettingManager.getInstance().getBeatSoundType());
    }

    private static BeatSounder sInstance;

    public static synchronized BeatSounder getInstance() {
        if (sInstance == null) {
            sInstance = new BeatSounder();
        }
        return sInstance;
    }

    /**
     * Holds SoundPool sample ids, where entry i is the sound played for index i in playSound.
     */
    private List<Integer> playSoundIdList = new ArrayList<>();

    /**
     * A value of 0 is treated as nothing loaded, so the first load skips the unload.
     */
    private int beatTrainSoundId = 0;

    private SoundPool soundPool = new SoundPool.Builder().build();

    /**
     * Loads the first clip of the given type as the beat-train sound and replaces any earlier one.
     */
    private void loadBeatTrainSoundByType(BeatSoundType beatSoundType) {
        isLoadBeatTrainSoundComplete = false;

        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                if (beatTrainSoundId != 0) {
                    soundPool.unload(beatTrainSoundId);
                }

                Application application = Utils.getApp();
                switch (beatSoundType) {
                    case YUAN_YIN:
                        beatTrainSoundId = soundPool.load(application, R.raw.yuanyin1, 1);
                        break;
                    case JIA_ZI_GU:
                        beatTrainSoundId = soundPool.load(application, R.raw.jiazigu1, 1);
                        break;
                    case KUAI_BAN_YIN:
                        beatTrainSoundId = soundPool.load(application, R.raw.kuaiban1, 1);
                        break;
                    case QING_QIN_YIN:
                        beatTrainSoundId = soundPool.load(application, R.raw.qingqinyin1, 1);
                        break;
                    case ZHONG_GU_YIN:
                        beatTrainSoundId = soundPool.load(application, R.raw.zhongguyin1, 1);
                        break;
                    case SHI_ZHONG_YIN:
                        beatTrainSoundId = soundPool.load(application, R.raw.shizhongyin1, 1);
                        break;
                }

                // Emitting true hands control to accept, which opens playBeatTrainSound.
                emitter.onNext(true);
            }

            @Override
            public void accept(Object o) {
                boolean isSuc = (boolean) o;
                isLoadBeatTrainSoundComplete = true;
            }
        });
    }

    private void loadHumanSound() {
        isLoadSoundComplete = false;

        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                unloadSound();
                realLoadHumanSound();
                emitter.onNext(true);
            }

            @Override
            public void accept(Object o) {
                boolean isSuc = (boolean) o;
                isLoadSoundComplete = true;
            }
        });
    }

    private void loadSoundByType(BeatSoundType beatSoundType) {
        isLoadSoundComplete = false;

        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                unloadSound();
                realLoadSoundByType(beatSoundType);
                emitter.onNext(true);
            }

            @Override
            public void accept(Object o) {
                boolean isSuc = (boolean) o;
                isLoadSoundComplete = true;
            }
        });
    }

    /**
     * A null system locale, or a locale string starting with "zh", selects the v1..v16 clips. Any
     * other locale selects one..sixteen. Both sets hold sixteen clips, the same count as
     * MAX_BEATS.
     */
    private synchronized void realLoadHumanSound() {
        playSoundIdList.clear();
        Application application = Utils.getApp();
        int[] res;
        Configuration configuration = Resources.getSystem().getConfiguration();
        //通过Resources获取到configuration 然后取locale对象
        Locale locale = LanguageUtils.getSystemLanguage();
        if (locale == null || locale.toString() == null || locale.toString().startsWith("zh")) {
            res =
                new int[]{R.raw.v1, R.raw.v2, R.raw.v3, R.raw.v4, R.raw.v5, R.raw.v6, R.raw.v7,
                    R.raw.v8, R.raw.v9, R.raw.v10, R.raw.v11, R.raw.v12, R.raw.v13, R.raw.v14,
                    R.raw.v15, R.raw.v16};
        } else {
            res =
                new int[]{R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six,
                    R.raw.seven, R.raw.eight, R.raw.nine, R.raw.ten, R.raw.eleven, R.raw.twelve,
                    R.raw.thirteen, R.raw.fourteen, R.raw.fifteen, R.raw.sixteen};
        }
        for (int r : res) {
            playSoundIdList.add(soundPool.load(application, r, 1));
        }
    }

    /**
     * Each type adds three clips, so playSound indexes 0 to 2 are distinct here. The first clip of
     * each type is the same resource used for the beat train.
     */
    private synchronized void realLoadSoundByType(BeatSoundType beatSoundType) {
        playSoundIdList.clear();
        Application application = Utils.getApp();
        switch (beatSoundType) {
            case YUAN_YIN: {
                playSoundIdList.add(soundPool.load(application, R.raw.yuanyin1, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.yuanyin2, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.yuanyin3, 1));
                break;
            }
            case JIA_ZI_GU:
                playSoundIdList.add(soundPool.load(application, R.raw.jiazigu1, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.jiazigu2, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.jiazigu3, 1));
                break;
            case KUAI_BAN_YIN:
                playSoundIdList.add(soundPool.load(application, R.raw.kuaiban1, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.kuaiban2, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.kuaiban3, 1));
                break;
            case QING_QIN_YIN:
                playSoundIdList.add(soundPool.load(application, R.raw.qingqinyin1, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.qingqinyin2, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.qingqinyin3, 1));
                break;
            case ZHONG_GU_YIN:
                playSoundIdList.add(soundPool.load(application, R.raw.zhongguyin1, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.zhongguyin2, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.zhongguyin3, 1));
                break;
            case SHI_ZHONG_YIN:
                playSoundIdList.add(soundPool.load(application, R.raw.shizhongyin1, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.shizhongyin2, 1));
                playSoundIdList.add(soundPool.load(application, R.raw.shizhongyin3, 1));
                break;
        }
    }

    /**
     * This method shares the instance lock with the load methods and playSound, so a play cannot
     * read the list while it is being emptied.
     */
    private synchronized void unloadSound() {
        if (playSoundIdList == null) {
            return;
        }
        for (Integer id : playSoundIdList) {
            soundPool.unload(id);
        }
        playSoundIdList.clear();
    }

    /**
     * An index past the end plays the last sample. For example, with three type clips, index 5
     * plays index 2. A negative index plays nothing.
     */
    public synchronized void playSound(int index) {
        if (!isLoadSoundComplete) {
            return;
        }
        if (playSoundIdList == null || playSoundIdList.size() == 0) {
            return;
        }
        if (index < 0) {
            return;
        }
        if (index >= playSoundIdList.size()) {
            index = playSoundIdList.size() - 1;
        }
        // The arguments are full volume on both channels, priority 1, no loop and normal rate.
        soundPool.play(playSoundIdList.get(index), 1, 1, 1, 0, 1);
    }

    public void playBeatTrainSound() {
        if (!isLoadBeatTrainSoundComplete) {
            return;
        }
        soundPool.play(beatTrainSoundId, 1, 1, 1, 0, 1);
    }

    /**
     * A released SoundPool cannot be reused. Clearing sInstance makes the next getInstance build a
     * new BeatSounder, with a fresh pool and fresh loads.
     */
    public void release() {
        playSoundIdList.clear();
        soundPool.release();
        sInstance = null;
    }

    /***********************接口监听************************/
    @Override
    public void onSoundByHumanChanged(boolean isSoundByHuman) {
        // Turning spoken sound off reloads the type clips for the type currently stored in the
        // settings.
        if (isSoundByHuman) {
            loadHumanSound();
        } else {
            loadSoundByType(BeatSettingManager.getInstance().getBeatSoundType());
        }
    }

    @Override
    public void onBeatSoundTypeChanged(BeatSoundType beatSoundType) {
        // The beat-train clip is reloaded on every type change. The per-beat list is reloaded only
        // when spoken sound is off, because the spoken clips do not depend on the type.
        loadBeatTrainSoundByType(beatSoundType);

        if (BeatSettingManager.getInstance().isSoundByHuman()) {
            return;
        }
        loadSoundByType(beatSoundType);
    }
}
