package files;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
    public static final Charset charset = StandardCharsets.UTF_8;
    // Event files are named "event" plus a 10-digit counter.
    public static final int prefixLength = 15;
}
