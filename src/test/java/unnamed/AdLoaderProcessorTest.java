package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.processing.Processor;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Runs javac with the processors on small annotated classes. The generated code and the class names it goes
 * under are hidden strings, so each processor gets as far as writing a source file with an empty name.
 */
public class AdLoaderProcessorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> errors = new ArrayList<>();

    /**
     * Each call writes a new SampleN.java, where N is the number of files already in the folder,
     * and renames the class to match. This keeps file and class names apart within one test.
     * -proc:only runs the processors without compiling, and generated sources land in the same
     * folder for the tests to read.
     */
    private boolean compile(String source, Processor processor) throws Exception {
        File src = folder.newFile("Sample" + folder.getRoot().list().length + ".java");
        Files.writeString(src.toPath(), source.replace("class Sample", "class " + src.getName().replace(".java", "")));
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        StandardJavaFileManager files = javac.getStandardFileManager(diagnostics, null, null);
        JavaCompiler.CompilationTask task = javac.getTask(null, files, diagnostics,
                List.of("-proc:only", "-d", folder.getRoot().getPath(), "-s", folder.getRoot().getPath(),
                        "-cp", System.getProperty("java.class.path")),
                null, files.getJavaFileObjects(src));
        task.setProcessors(List.of(processor));
        boolean ok;
        try {
            ok = task.call();
        } catch (RuntimeException e) {
            // javac wraps an exception thrown by a processor in a RuntimeException, so the tests
            // match the class of its cause.
            errors.add("threw " + e.getCause().getClass().getName());
            return false;
        }
        for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
            if (d.getKind() == Diagnostic.Kind.ERROR) {
                // Only errors are kept. The root locale keeps the messages in the English that the
                // tests compare.
                errors.add(d.getMessage(Locale.ROOT));
            }
        }
        return ok;
    }

    @Test
    public void autoAdLoaderClassesReachTheFilerUnderTheHiddenName() throws Exception {
        String imports = "import com.obraren.sceneadsdk.processor.annotation.*;\n";
        assertFalse(compile(imports + "@AutoAdLoader(adSource = \"csj\", adType = 1) class Sample {}",
                new AdLoaderProcessor()));
        // the loader map is built, then the filer refuses the empty class name
        assertEquals(1, errors.size());
        // The message doubles as the assertion text, so a mismatch shows it.
        assertTrue(errors.get(0), errors.get(0).contains("Illegal name"));

    }

    @Test
    public void autoComponentAdLoaderWritesOneSourcePerAdSource() throws Exception {
        assertFalse(compile("import com.obraren.sceneadsdk.processor.annotation.*;\n"
                + "@AutoComponentAdLoader(adSource = \"csj\", adType = 2) class Sample {}", new AdLoaderProcessor()));
        // its name and text are built around the ad source; the hidden parts leave just that, which javac can't parse
        assertEquals("csj", Files.readString(new File(folder.getRoot(), "csjcsj.java").toPath()));
        assertEquals(List.of("reached end of file while parsing"), errors);
    }

    @Test
    public void aMarkedInterfaceIsReportedAndSkipped() throws Exception {
        assertFalse(compile("import com.obraren.sceneadsdk.processor.annotation.*;\n"
                + "@AutoAdLoader(adSource = \"csj\", adType = 1) interface Sample {}", new AdLoaderProcessor()));
        // the report's text is hidden, and no source is written for an empty map either
        assertEquals(List.of("", "Illegal name "), errors);
    }

    @Test
    public void twoLoadersForOneSourceAndTypeStopTheBuild() throws Exception {
        assertFalse(compile("import com.obraren.sceneadsdk.processor.annotation.*;\n"
                + "@AutoAdLoader(adSource = \"csj\", adType = 1) class Sample {\n"
                + "  @AutoAdLoader(adSource = \"csj\", adType = 1) static class Twin {}\n}", new AdLoaderProcessor()));
        // A duplicate source and type makes the processor throw rather than report an error.
        assertEquals(List.of("threw java.lang.IllegalArgumentException"), errors);
    }

    @Test
    public void launchProcessorsWalkUpToObjectWithoutTheHiddenBaseName() throws Exception {
        String imports = "import com.obraren.sceneadsdk.processor.annotation.*;\n";
        // the base class they stop at is a hidden name, so the walk ends at the class below Object;
        // the filer then refuses the hidden (empty) class name
        assertFalse(compile(imports + "@SceneSdkDoLaunch class Sample {}", new AdLoaderProcessor()));
        assertFalse(compile(imports + "@SceneSdkDoLaunch2 class Sample {}", new SplashLaunchProcessor()));
        assertFalse(compile(imports + "@SceneSdkDoLaunchContent class Sample {}", new LaunchContentProcessor()));
        // One error per compile, in the order the three compiles ran.
        assertEquals(List.of("Illegal name ", "Illegal name ", "Illegal name "), errors);
    }
}
