package app.template;

// Holds all information about the current parser position
class ParserCursor {

    int position;
    ParserState state;

    /**
     * Position marks where the segment being collected starts, not the current scan index.
     */
    ParserCursor(int position, ParserState state) {
        this.position = position;
        this.state = state;
    }

    public void moveTo(int position, ParserState state) {
        this.state = state;
        this.position = position;
    }
}
