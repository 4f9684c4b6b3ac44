/*
 * Reads a text file as UTF-8 and returns its lines joined with no separator.
 */
package app.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtil {

  public static String readFileContent(String directory, String fileName) {
    StringBuilder sb = new StringBuilder();
    BufferedReader reader = null;
    try {

      File file = new File(directory, fileName);
      // A missing file gives null, while a read failure returns whatever was read before it.
      if (!file.exists()) {
        return null;
      }
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
      String line;
      while ((line = reader.readLine()) != null) {
        // readLine drops line endings, so the lines "a" and "b" become "ab".
        sb.append(line);
      }
    } catch (IOException e) {
    } finally {
      // Errors while closing are ignored.
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (Throwable t) {
      }

    }

    return sb.toString();
  }

}
