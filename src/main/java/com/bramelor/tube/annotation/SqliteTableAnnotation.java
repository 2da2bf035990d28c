/*
 * Runtime-retained annotation with no @Target, so it can go on any declaration; tablename is the
 * only required element.
 */
package com.bramelor.tube.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SqliteTableAnnotation {
    String[] tablename();
    String queryColumn() default "";
    Class<?> resultClass() default Object.class;
}
