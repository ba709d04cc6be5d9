package unnamed;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public abstract class BaseAdProcessor {

    Types types;
    Filer filer;
    Elements elements;
    Messager messager;

    public BaseAdProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        this.types = types;
        this.filer = filer;
        this.elements = elements;
        this.messager = messager;
    }

    public abstract boolean process(Set<? extends TypeElement> annotations, RoundEnvironment env);
}
