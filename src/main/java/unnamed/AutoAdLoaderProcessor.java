package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;
import com.obraren.vipgift.StringDecoder;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

public class AutoAdLoaderProcessor extends BaseAdProcessor {

    public AutoAdLoaderProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment env) {

        Set<? extends Element> elements = env.getElementsAnnotatedWith(AutoAdLoader.class);

        if (elements.isEmpty()) {
            return false;
        }

        //key-> adSource, key-> adType, value-> loaderClassSimpleName
        Map<String, Map<Integer, String>> loadersMap = new HashMap<>();

        Set<String> imports = new HashSet<>();

        Map<Integer, String> adTypeMap;
        for (Element element : elements) {
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR,
                        String.format(StringDecoder.decode(""),
                                AutoAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            imports.add(typeElement.getQualifiedName().toString());
            String loaderSimpleName = typeElement.getSimpleName().toString();

            AutoAdLoader adTypeAnno = element.getAnnotation(AutoAdLoader.class);
            String adSource = adTypeAnno.adSource();
            int adType = adTypeAnno.adType();
            adTypeMap = loadersMap.get(adSource);
            if (adTypeMap == null) {
                adTypeMap = new HashMap<>();
                loadersMap.put(adSource, adTypeMap);
            }
            if (adTypeMap.containsKey(adType)) {
                throw new IllegalArgumentException(String.format(StringDecoder.decode(""),
                        AutoAdLoader.class.getSimpleName(), adSource, adType));
            }
            adTypeMap.put(adType, loaderSimpleName);
        }

        String loaderManagerClassName = StringDecoder.decode("");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));

        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));

        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));

        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));

        builder.append(StringDecoder.decode(""));

        for (String nameImport : imports) {
            builder.append(String.format(StringDecoder.decode(""), nameImport));
        }
        builder.append(String.format(StringDecoder.decode(""), loaderManagerClassName));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));

        for (Map.Entry<String, Map<Integer, String>> adSourceEntry : loadersMap.entrySet()) {
            String adSource = adSourceEntry.getKey();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode("") + adSource);
            Map<Integer, String> adTypeLoaders = adSourceEntry.getValue();
            builder.append(String.format(StringDecoder.decode(""), adSource));
            builder.append(StringDecoder.decode(""));
            for (Map.Entry<Integer, String> adTypeEntry : adTypeLoaders.entrySet()) {
                int adType = adTypeEntry.getKey();
                String loaderClassName = adTypeEntry.getValue();
                builder.append(String.format(StringDecoder.decode(""), adType));
                builder.append(String.format(StringDecoder.decode(""), loaderClassName));
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode(""));

            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
        }
        builder.append(StringDecoder.decode(""));

        builder.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            JavaFileObject output = filer.createSourceFile(StringDecoder.decode("") + loaderManagerClassName);
            Writer wr = output.openWriter();
            wr.write(builder.toString());
            wr.flush();
            wr.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringDecoder.decode(""));
            return true;
        } catch (Exception ex) {
            messager.printMessage(Diagnostic.Kind.ERROR, ex.getMessage());
            return false;
        }
    }
}
