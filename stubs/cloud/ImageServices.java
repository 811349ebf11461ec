// Stand-in for the cloud image services: OCR hands on to Debian's tesseract; plant
// identification picks from a few plants by the picture's dominant colour.
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

class ImageServices {

    static JSONObject ocr(Map<String, String> query, byte[] png) throws IOException, InterruptedException, JSONException {
        File picture = File.createTempFile("ocr", ".png");
        try {
            Files.write(picture.toPath(), png);
            // Only tesseract's English language data is requested, so characters in other scripts
            // come back misread or not at all.
            Process tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout", "-l", "eng", "--psm", "6")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) return CloudServer.error("OCR failed");
            JSONArray words = new JSONArray();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) words.put(new JSONObject().put("words", line.trim()));
            }
            if (words.length() == 0) return CloudServer.error("未识别到文字");
            return new JSONObject().put("words_result", words);
        } finally {
            picture.delete();
        }
    }

    private static final String[][] PLANTS = {
            {"绿萝", "天南星科常绿藤本植物，叶片翠绿，耐阴，常作室内观叶植物。"},
            {"月季", "蔷薇科常绿或半常绿灌木，花色多为红色，四季开花。"},
            {"向日葵", null},
    };

    /** Green, red or yellow pictures name a plant (the yellow one has no encyclopedia entry); others give an empty list. */
    static JSONObject identifyPlant(Map<String, String> query, byte[] png) throws IOException, JSONException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        if (image == null) return CloudServer.error("图片无法读取");
        long r = 0, g = 0, b = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        int plant = -1;
        // Green must beat both other channel sums by 20%, red must beat both by 50%, and yellow
        // needs red and green each 50% over blue; for example, sums of 100, 130 and 100 pick the
        // first plant.
        if (g > r * 1.2 && g > b * 1.2) plant = 0;
        else if (r > g * 1.5 && r > b * 1.5) plant = 1;
        else if (r > b * 1.5 && g > b * 1.5) plant = 2;
        JSONArray result = new JSONArray();
        if (plant >= 0) {
            result.put(new JSONObject().put("name", PLANTS[plant][0])
                    .put("baike_info", PLANTS[plant][1] == null ? null : new JSONObject().put("description", PLANTS[plant][1])));
        }
        return new JSONObject().put("result", result);
    }
}
