package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an ad loader class with the ad source and ad type it loads; the processor maps each pair to its loader.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AutoAdLoader {
    /**
     * CLASS retention keeps the annotation in the class file, but reflection cannot read it at run
     * time.
     */
    String adSource();

    int adType();
}
