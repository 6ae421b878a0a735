package app.template;

// START state is the initial state, no text segment has been started yet
// TEXT state is once a text segment has been started, text will be accumulated up until a tag is found
// TAG state is once a tag has been started, expression string will be accumulated up until the closing delimiter is found
enum ParserState {
    START,
    TEXT,
    /**
     * If the input ends in this state, the parser discards every segment.
     */
    TAG
}
