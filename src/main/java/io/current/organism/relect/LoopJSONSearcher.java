/*
 * Searches an object graph by reflection for the first object that an IFeatureMatcher turns into a
 * JSONObject, walking declared fields and superclasses depth first up to a depth limit. While
 * searching it keeps a list of PathRecord steps leading to the hit, and on success caches that
 * list under the root object's runtime class. isMatch first replays a cached path for the object's
 * class, and falls back to the full recursive search only when that yields nothing.
 */
package io.current.organism.relect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.log.core.StringDecoder;

import org.json.JSONObject;

/**
 * 匹配遍历Json 会去寻找完全匹配的Json，不是完全匹配的会返回null
 *
 */
public class LoopJSONSearcher implements ISearcher<JSONObject> {

    /**
     * These constants tag each PathRecord with how its step was reached; matchFromPathRecord
     * replays FROM_PARENT as a move to the superclass and any other non-start tag as a named field
     * read.
     */
    public final static int FROM_START = 0; //这里是起始对象
    public final static int FROM_PARENT = 1; //这里是父类的处理
    public final static int FROM_FIELD = 2; //这里是字段的处理


    /**
     * Depths start at 1, and a call at depth maxLoopDepth returns at once; so with 3, only the
     * root and the objects or superclasses one step from it are examined.
     */
    private final int maxLoopDepth; //寻找层级


    /**
     * Keyed by the root object's runtime class; an entry is added only after a successful full
     * search and is dropped whenever replaying it yields no match or throws.
     */
    private final Map<Class<?>, List<PathRecord>> pathMap; //字段路径记录，可用于缓存搜索


    public LoopJSONSearcher(int maxLoopDepth) {
        this.maxLoopDepth = maxLoopDepth;
        this.pathMap = new HashMap<>();
    }

    private void log(String s) {
        AdMaterialReflector.log(s);
    }

    //递归进行对象寻找
    private JSONObject loopSearch(Object object, Class<?> cls, String fieldName, int from, int loopDepth, IFeatureMatcher<JSONObject> matcher, List<PathRecord> pathRecords) throws Exception {

        // The depth check comes before the record is added, so a call cut off here leaves
        // pathRecords unchanged for the caller's bookkeeping.
        if (loopDepth >= maxLoopDepth) {
            //已经达到最大深度，不需要继续了
            return null;
        }

        if (matcher.isSkipClass(cls)) {
            return null;
        }

        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + loopDepth
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getCanonicalName());

        // Appended before matching so that on success the list ends with the matching class; each
        // failing call below removes one entry, restoring the list to what it held on entry.
        pathRecords.add(new PathRecord(cls.getCanonicalName(), fieldName, from));

        JSONObject builtFeatureArray = matcher.isMatchFeature(object, cls);
        if (null != builtFeatureArray) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getCanonicalName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            //如果成功，可以直接退出
            return builtFeatureArray;
        }

        int nextLoopDepth = loopDepth + 1;

        //去寻找每一个字段，看看有没有
        final Field[] fields = cls.getDeclaredFields();

        if (null != fields && fields.length > 0) {

            for (final Field f : fields) {
                f.setAccessible(true);
                Object fo = f.get(object);
                if (null == fo) {
                    //如果没有找到对象，可以继续
                    continue;
                }
                final Class<?> fialdClass = fo.getClass();
                // Only a field whose value has exactly the current class is skipped, which stops
                // direct self references but not longer cycles; the depth limit ends those.
                if (fialdClass == cls) {
                    //上一个相同类型检测过了，避免死循环
                    continue;
                }
                JSONObject postResult = loopSearch(fo, fialdClass, f.getName(), FROM_FIELD, nextLoopDepth, matcher, pathRecords);
                if (null != postResult) {
                    //成功
                    return postResult;
                }

            }

        }

        // The superclass is searched with the same object, so inherited fields are read from it,
        // and this step uses up a depth level just as a field step does.
        final Class<?> superClass = cls.getSuperclass();
        if (superClass != cls) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + superClass);
            JSONObject postResult = loopSearch(object, superClass, fieldName, FROM_PARENT, nextLoopDepth, matcher, pathRecords);
            // Removes this call's own record after a failed superclass search, keeping the list
            // equal to the path to the hit.
            if (null == postResult) {
                //要移除
                pathRecords.remove(pathRecords.size() - 1);
            }
            return postResult;
        } else {
            //要移除
            pathRecords.remove(pathRecords.size() - 1);
        }

        //如果都没有
        return null;
    }


    //按照记录路径去寻找
    private JSONObject matchFromPathRecord(Object object, IFeatureMatcher<JSONObject> matcher, List<PathRecord> pathRecords) throws Exception {

        Object rObj = object;
        Class<?> rCls = object.getClass();

        // Replays the recorded steps: the object changes only on field steps, so each field is
        // looked up on the class reached so far, including after parent steps.
        for (PathRecord r : pathRecords) {
            if (r.from == FROM_START) {
                //首次，无需处理
                continue;
            }

            if (r.from == FROM_PARENT) {
                //直接提到父类
                if (null != rCls) {
                    rCls = rCls.getSuperclass();
                }
            } else {
                //FILED 需要获取一下对应名字的字段
                if (null == rObj) {
                    break;
                }
                final Field field = rCls.getDeclaredField(r.fieldName);
                field.setAccessible(true);
                rObj = field.get(rObj);
                rCls = rObj.getClass();
            }

        }

        if (null != rObj) {

            final JSONObject builtFeatureArray = matcher.isMatchFeature(rObj, rCls);
            if (null != builtFeatureArray) {
                log(StringDecoder.decode(new byte[]{}, new byte[]{}) + rCls.getCanonicalName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //如果成功，可以直接退出
                return builtFeatureArray;
            }
        }


        return null;
    }

    private void printPath(List<PathRecord> pathRecords) {
        StringBuilder sb = new StringBuilder();
        for (PathRecord r : pathRecords) {
            sb.append(r);
            sb.append("\r\n");
        }
        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString());
    }


    private JSONObject trySearchFromPathRecord(Object object, IFeatureMatcher<JSONObject> matcher) {
        final List<PathRecord> pathRecords = pathMap.get(object.getClass());
        if (null != pathRecords) {
            //先尝试用路径去查找
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass().getCanonicalName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                return matchFromPathRecord(object, matcher, pathRecords);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //记录不可用，移除
        pathMap.remove(object.getClass());
        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + object.getClass().getCanonicalName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    private JSONObject trySearchLoop(Object object, IFeatureMatcher<JSONObject> matcher) {


        final List<PathRecord> recordList = new ArrayList<>();

        JSONObject builtFeatureArray = null;


        try {
            Class<?> cls = object.getClass();

            builtFeatureArray = loopSearch(object, cls, "", FROM_START, 1, matcher, recordList);
            if (null != builtFeatureArray) {
                //记录路径，下次可以直接去找下，这里可以用来缓存提速
                pathMap.put(cls, recordList);
                log(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getSimpleName());
                printPath(recordList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return builtFeatureArray;

    }

    @Override
    public JSONObject isMatch(Object object, IFeatureMatcher<JSONObject> matcher) {

        final JSONObject jsonObject = trySearchFromPathRecord(object, matcher);
        if (null != jsonObject) {
            return jsonObject;
        }
        return trySearchLoop(object, matcher);
    }

}
