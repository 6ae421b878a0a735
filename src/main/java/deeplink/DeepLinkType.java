package deeplink;

/**
 * The detail and listing destinations a link can name on the home tab, each under its route key.
 */
public enum DeepLinkType {
    PDP("pdp"),
    PLP("plp"),
    RDP("rdp"),
    RLP("rlp"),
    FENTEVEX("fentevex"),
    PREISKICK("preiskick");

    private final String link;

    DeepLinkType(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
