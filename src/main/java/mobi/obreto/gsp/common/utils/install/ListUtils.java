package mobi.obreto.gsp.common.utils.install;

import java.util.List;

/**
 * List工具
 */
public class ListUtils {

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
