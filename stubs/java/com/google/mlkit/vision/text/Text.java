// Stand-in for ML Kit's recognized text (com.google.mlkit.vision.text.Text; text recognition is not
// rebuilt): the text, its blocks, their lines and the lines' elements, with the getters the app reads.
package com.google.mlkit.vision.text;

import android.graphics.Rect;
import java.util.List;

/**
 * Recognized text kept in constructor-set fields; unlike ML Kit, a block here holds only its lines
 * and an element only its box, no text.
 */
public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() { return text; }

    public List<TextBlock> getTextBlocks() { return textBlocks; }

    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) { this.lines = lines; }

        public List<Line> getLines() { return lines; }
    }

    public static class Line {
        private final String text;
        private final String recognizedLanguage;
        private final List<Element> elements;

        public Line(String text, String recognizedLanguage, List<Element> elements) {
            this.text = text;
            this.recognizedLanguage = recognizedLanguage;
            this.elements = elements;
        }

        public String getText() { return text; }

        public String getRecognizedLanguage() { return recognizedLanguage; }

        public List<Element> getElements() { return elements; }
    }

    public static class Element {
        private final Rect boundingBox;

        public Element(Rect boundingBox) { this.boundingBox = boundingBox; }

        public Rect getBoundingBox() { return boundingBox; }
    }
}
