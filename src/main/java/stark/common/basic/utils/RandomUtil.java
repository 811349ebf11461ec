package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomUtil {

    /** @return item and count other items of list picked at random, in random order */
    public static <T> List<T> randomGetItems(List<T> list, T item, int count) {
        List<T> others = new ArrayList<>(list);
        // Removes only the first equal element, so duplicates of item may still be picked.
        others.remove(item);
        Collections.shuffle(others);
        // Size is min(count, others) plus item: 5 items and count 3 give 4.
        List<T> result = new ArrayList<>(others.subList(0, Math.min(count, others.size())));
        result.add(item);
        Collections.shuffle(result);
        return result;
    }
}
