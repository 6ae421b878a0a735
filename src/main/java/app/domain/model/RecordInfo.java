/*
 * Bundles a title, an AnalyticsTracker destination, an int position and a label. All four are set
 * once in the constructor and read back through getters. Unlike the model classes beside it, it
 * does not extend BaseModel.
 */
package app.domain.model;

import app.contract.AnalyticsTracker;

public class RecordInfo
{
    private String title;
    private AnalyticsTracker destination;
    private int position;
    private String label;

    public RecordInfo(String title, AnalyticsTracker destination, int position, String label)
    {
        this.title = title;
        this.destination = destination;
        this.position = position;
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    public AnalyticsTracker getDestination()
    {
        return destination;
    }

    public int getPosition()
    {
        return position;
    }

    public String getTitle()
    {
        return title;
    }

}
