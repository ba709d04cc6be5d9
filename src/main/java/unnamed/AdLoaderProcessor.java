package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class AdLoaderProcessor extends AbstractProcessor {

    private Types typeUtils;

    private Elements elementUtils;

    private Filer filer;

    private Messager messager;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        new LaunchAnnotationProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new AutoAdLoaderProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new AutoComponentAdLoaderProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        return true;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotationTypes = new HashSet<>();
        annotationTypes.add(SceneSdkDoLaunch.class.getCanonicalName());
        annotationTypes.add(AutoAdLoader.class.getCanonicalName());
        annotationTypes.add(AutoComponentAdLoader.class.getCanonicalName());
        return annotationTypes;
    }
}
