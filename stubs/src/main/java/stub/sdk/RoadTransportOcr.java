// Stand-in for the road-transport licence OCR web service (POST v1.0/ocr/transportation-license,
// body {"image": base64}): finds the picture under the directory named by the system property
// road.ocr.dir whose pixels match the posted image, and answers {"result": {..}} from the text
// beside it (its path plus ".txt", key=value lines with the service's field names, e.g.
// owner_name, license_number, vehicle_number); without one, the service's recognition error.
package stub.sdk;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public final class RoadTransportOcr {

    public static String answer(String imageBase64) {
        Map<String, Object> response = new LinkedHashMap<>();
        try {
            BufferedImage posted = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(imageBase64)));
            Path best = null;
            double bestDifference = 24;
            List<Path> pictures;
            try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("road.ocr.dir")))) {
                pictures = files.filter(p -> Files.isRegularFile(Paths.get(p + ".txt"))).collect(Collectors.toList());
            }
            for (Path picture : pictures) {
                double difference = difference(posted, ImageIO.read(picture.toFile()));
                if (difference < bestDifference) {
                    bestDifference = difference;
                    best = picture;
                }
            }
            Map<String, String> result = new LinkedHashMap<>();
            for (String line : best == null ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(best + ".txt"), StandardCharsets.UTF_8)) {
                if (line.indexOf('=') > 0) result.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
            }
            if (!result.isEmpty()) response.put("result", result);
        } catch (Exception unreadable) {
            // answered as not recognised below
        }
        if (response.isEmpty()) {
            response.put("error_code", "AIS.0105");
            response.put("error_msg", "Recognition failed.");
        }
        return new Gson().toJson(response);
    }

    /** Mean difference per colour channel over a 16 x 16 grid of samples; infinite when the sizes differ. */
    private static double difference(BufferedImage a, BufferedImage b) {
        if (a == null || b == null || a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return Double.POSITIVE_INFINITY;
        double sum = 0;
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                int x = (2 * i + 1) * a.getWidth() / 32, y = (2 * j + 1) * a.getHeight() / 32;
                int p = a.getRGB(x, y), q = b.getRGB(x, y);
                for (int shift = 0; shift < 24; shift += 8) sum += Math.abs((p >> shift & 255) - (q >> shift & 255));
            }
        }
        return sum / (16 * 16 * 3);
    }
}
