import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * JDK-only build helper: copies the first commit's sources (src/main/java) to the directory that Kotlin and
 * javac compile, less every file listed in excluded-sources.txt. Each line there is a path relative to
 * src/main/java, then white space and the reason; blank lines and lines starting with '#' are skipped.
 * Usage: java CopySources.java SRC_DIR EXCLUDED_LIST OUT_DIR
 */
public class CopySources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
        Set<String> excluded = new HashSet<>();
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String path = line.split("\\s+", 2)[0];
                if (!Files.exists(src.resolve(path))) throw new IllegalStateException("excluded-sources.txt names a missing file: " + path);
                excluded.add(path);
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                copied++;
            }
        }
        System.out.println("CopySources: " + copied + " files copied, " + excluded.size() + " excluded");
    }
}
