/*
 * Holds TypeToken, which captures a full generic type from an anonymous subclass.
 */
package com.wb.base.util.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * JSON 工具
 */
public class JsonUtil {

    /**
     * 以匿名子类取得泛型的完整类型，如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()
     */
    public abstract static class TypeToken<T> {
        private final Type type;

        protected TypeToken() {
            // Reads the type argument from the subclass's declared superclass; a raw subclass
            // fails this cast with ClassCastException.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public Type getType() {
            return type;
        }
    }
}
