package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;
import com.obraren.vipgift.StringDecoder;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class LaunchAnnotationProcessor extends BaseAdProcessor {

    public LaunchAnnotationProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch.class);
        if (elements.size() <= 0) {
            return false;
        }

        List<String> classPaths = new ArrayList<>();
        String activityPkg = "";
        String activityName = "";
        for (Element element : elements) {
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringDecoder.decode(""), SceneSdkDoLaunch.class.getSimpleName()));
                continue;
            }

            TypeElement launchElement = (TypeElement) element;
            if (activityPkg == null || activityPkg.equals("")) {
                TypeElement activity = launchElement;
                // walk up the superclasses until the marked base class is reached
                while (activity.getSuperclass() != null) {
                    TypeElement superClass = (TypeElement) types.asElement(activity.getSuperclass());
                    // Object's superclass has no element: the walk ends below Object
                    if (superClass == null || StringDecoder.decode("").equals(superClass.getQualifiedName().toString())) {
                        break;
                    }
                    activity = superClass;
                }
                activityPkg = this.elements.getPackageOf(activity).toString();
                activityName = activity.getSimpleName().toString();
            }
            String classPath = launchElement.getQualifiedName().toString();
            classPaths.add(classPath);
        }
        // only non-class elements were marked: each is reported above, and there is nothing to write
        if (classPaths.isEmpty()) {
            return false;
        }

        String sdkClassName = StringDecoder.decode("");

        StringBuilder classFullCode = new StringBuilder();
        classFullCode.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        classFullCode.append(String.format(StringDecoder.decode(""), activityPkg, activityName));
        classFullCode.append(String.format(StringDecoder.decode(""), sdkClassName));
        classFullCode.append(String.format(StringDecoder.decode(""), activityName));
        classFullCode.append(StringDecoder.decode(""));
        classFullCode.append(StringDecoder.decode(""));
        classFullCode.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(String.format(StringDecoder.decode(""), classPaths.get(0)));
        classFullCode.append(String.format(StringDecoder.decode(""), activityName));
        classFullCode.append(String.format(StringDecoder.decode(""), activityName));
        for (int i = 1; i < classPaths.size(); i++) {
            classFullCode.append(String.format(StringDecoder.decode(""), classPaths.get(i)));
            classFullCode.append(StringDecoder.decode(""));
            classFullCode.append(StringDecoder.decode(""));
        }
        classFullCode.append(StringDecoder.decode("")).append(StringDecoder.decode(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            JavaFileObject jfo = filer.createSourceFile(StringDecoder.decode("") + sdkClassName);
            Writer writer = jfo.openWriter();
            writer.write(classFullCode.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }
}
