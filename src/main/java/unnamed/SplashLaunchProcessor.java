package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2;
import com.obraren.vipgift.StringDecoder;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SplashLaunchProcessor extends AbstractProcessor {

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
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch2.class);
        if (elements.size() <= 0) {
            return false;
        }

        List<String> classNames = new ArrayList<>();

        String packName = "";

        String splashActivityName = "";

        for (Element element : elements) {
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decode(""), SceneSdkDoLaunch2.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            if (packName == null || packName.equals("")) {
                //获取包名与类名
                TypeElement activity = typeElement;
                while (activity.getSuperclass() != null) {
                    TypeElement superClass = (TypeElement)typeUtils.asElement(activity.getSuperclass());
                    // Object's superclass has no element: the walk ends below Object
                    if (superClass == null || StringDecoder.decode("").equals(superClass.getQualifiedName().toString())) {
                        break;
                    }
                    activity = superClass;//父类

                }

                //包名
                packName = elementUtils.getPackageOf(activity).toString();

                //类名
                splashActivityName = activity.getSimpleName().toString();
            }
            classNames.add(typeElement.getQualifiedName().toString());
        }
        // only non-class elements were marked: each is reported above, and there is nothing to write
        if (classNames.isEmpty()) {
            return false;
        }


        String className = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();

        sb.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), packName, splashActivityName));
        sb.append(String.format(StringDecoder.decode(""), className));
        sb.append(String.format(StringDecoder.decode(""), splashActivityName));

        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(String.format(StringDecoder.decode(""), classNames.get(0)));
        sb.append(String.format(StringDecoder.decode(""), splashActivityName));
        sb.append(String.format(StringDecoder.decode(""), splashActivityName));
        //其余被注解的类
        for (int i = 1; i < classNames.size(); i++) {
            sb.append(String.format(StringDecoder.decode(""), classNames.get(i)));
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
        }



        sb.append(StringDecoder.decode("")).append(StringDecoder.decode(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));

            JavaFileObject source = filer.createSourceFile(StringDecoder.decode("") + className);
            Writer writer = source.openWriter();
            writer.write(sb.toString());
            writer.flush();
            writer.close();

            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
        return true;

    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotationTypes = new HashSet<>();
        annotationTypes.add(SceneSdkDoLaunch2.class.getCanonicalName());
        return annotationTypes;
    }

}
