package app.template;

import java.util.ArrayList;
import java.util.List;

// 1. Stateful parser that splits text and tags
// 2. A tag is parsed as a tag whether or not it can be resolved
// 3. Can be configured to parse with custom tag delimiters
public class TemplateParser {

    /**
     * Used by parseDefault and whenever parse receives null delimiters.
     */
    private static final Delimiters DEFAULT_DELIMITERS = new Delimiters("{{", "}}");

    static List<Segment> parseDefault(String template) {
        return parse(template, DEFAULT_DELIMITERS);
    }

    /**
     * Null or empty input yields an empty list; otherwise segments come back in source order.
     */
    static List<Segment> parse(String template, Delimiters delimiters) {
        List<Segment> segments = new ArrayList<>();

        if (template == null || template.isEmpty()) {
            return segments;
        }
        if (delimiters == null) {
            // Use the defaults if none was provided
            delimiters = DEFAULT_DELIMITERS;
        }

        int position = 0;
        int index = 0;
        int length = template.length();

        ParserCursor cursor = new ParserCursor(position, ParserState.START);

        while (index < length) {
            switch (cursor.state) {
                case START:
                    // A tag at the very start, or right after another tag, opens without producing
                    // a text segment.
                    if (template.substring(index).startsWith(delimiters.getOpen())) {
                        cursor.moveTo(index, ParserState.TAG);
                        // Together with the loop's increment this lands just past the opening delimiter.
                        index = template.indexOf(delimiters.getOpen(), index) + delimiters.getOpenLength() - 1;
                    } else {
                        cursor.moveTo(index, ParserState.TEXT);
                    }
                    break;
                case TEXT:
                    if (template.substring(index).startsWith(delimiters.getOpen())) {
                        // Text runs from the cursor start up to the opener, e.g. "a{{x}}" yields
                        // the text "a".
                        position = cursor.position;
                        if (position != index) {
                            segments.add(new TextSegment(template.substring(position, index)));
                        }
                        cursor.moveTo(index, ParserState.TAG);
                        index = template.indexOf(delimiters.getOpen(), index) + delimiters.getOpenLength() - 1;
                    }
                    break;
                case TAG:
                    // Inside a tag only the closing delimiter is looked for, so a second opener
                    // stays part of the expression.
                    if (template.substring(index).startsWith(delimiters.getClose())) {
                        // In "a{{x}}" the tag starts at 1, so the name spans 3 to 4 and gives "x";
                        // "{{}}" gives an empty name.
                        position = cursor.position + delimiters.getOpenLength();
                        segments.add(new TagSegment(template.substring(position, index)));
                        // Only the state changes; the next character's START step sets the cursor
                        // position.
                        cursor.state = ParserState.START;
                        // Together with the loop's increment this lands just past the closing delimiter.
                        index = template.indexOf(delimiters.getClose(), index) + delimiters.getClose().length() - 1;
                    }
                    break;
            }
            index++;
        }

        // Handle remaining characters
        switch (cursor.state) {
            case TEXT:
                // add the remaining plain text as a segment if there is plain text
                segments.add(new TextSegment(template.substring(cursor.position, index)));
                break;

            case TAG:
                // reached the end of the template and the last segment was a tag, skip the entire template
                segments = new ArrayList<>();
                break;
        }
        return segments;
    }
}
