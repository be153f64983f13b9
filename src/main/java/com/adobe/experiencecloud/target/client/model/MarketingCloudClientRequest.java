/*
 * Holds one outgoing request: the mbox and prefetch lists, notifications, end-user ids, three
 * cookie strings, a JSON flag, profile parameters, AAM traits and an override. Callers get a
 * builder from builder(), chain setters, then call build(), which passes the builder's current
 * references straight into the package-private constructor. Lists and the map are handed over by
 * reference both ways, so editing one after build() or after a getter call changes what the
 * request holds. with() copies a source request's lists and map, so a derived builder can add
 * mboxes without growing the source.
 */
package com.adobe.experiencecloud.target.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields are final, but the lists and map are not copied, so final only fixes which collection
 * is held, not its contents.
 */
public class MarketingCloudClientRequest {

  private final List<MboxRequest> mboxes;
  private final List<MboxRequest> prefetch;
  private final List<Notification> notifications;
  private final EndUserIds id;

  private final String visitorCookie;
  private final String targetCookie;

  private final String targetLocationHintCookie;

  /**
   * A primitive, so a builder that never calls contentAsJson() produces false.
   */
  private final boolean contentAsJson;

  /**
   * The profileParameters provide audience group information to target.
   */
  private final Map<String, String> profileParameters;

  /**
   * The AAM Traits (segments).
   */
  private final AAMParameters aamParameters;

  /**
   * Used for overriding target content and debugging.
   */
  private final MboxOverride mboxOverride;

  /**
   * Package-private, so outside callers must use the builder; null is stored as given for any
   * argument and nothing is checked or defaulted.
   */
  MarketingCloudClientRequest(List<MboxRequest> mboxes,
                              List<MboxRequest> prefetch,
                              List<Notification> notifications,
                              EndUserIds id,
                              String visitorCookie,
                              String targetCookie,
                              String targetLocationHintCookie,
                              boolean contentAsJson,
                              Map<String, String> profileParameters,
                              AAMParameters aamParameters,
                              MboxOverride mboxOverride) {
    this.mboxes = mboxes;
    this.prefetch = prefetch;
    this.notifications = notifications;
    this.id = id;
    this.visitorCookie = visitorCookie;
    this.targetCookie = targetCookie;
    this.targetLocationHintCookie = targetLocationHintCookie;
    this.contentAsJson = contentAsJson;
    this.profileParameters = profileParameters;
    this.aamParameters = aamParameters;
    this.mboxOverride = mboxOverride;
  }

  /**
   * Each call returns a new builder with every reference null and contentAsJson false.
   */
  public static MarketingCloudClientRequestBuilder builder() {
    return new MarketingCloudClientRequestBuilder();
  }

  /**
   * Returns the held list itself, so adding to it alters this request and any other request built
   * from the same builder.
   */
  public List<MboxRequest> getMboxes() {
    return mboxes;
  }

  public List<MboxRequest> getPrefetch() {
    return prefetch;
  }

  public List<Notification> getNotifications() {
    return notifications;
  }

  public EndUserIds getId() {
    return id;
  }

  public String getVisitorCookie() {
    return visitorCookie;
  }

  public String getTargetCookie() {
    return targetCookie;
  }

  public String getTargetLocationHintCookie() {
    return targetLocationHintCookie;
  }

  public boolean isContentAsJson() {
    return contentAsJson;
  }

  public Map<String, String> getProfileParameters() {
    return profileParameters;
  }

  public AAMParameters getAamParameters() {
    return aamParameters;
  }

  public MboxOverride getMboxOverride() {
    return mboxOverride;
  }

  /**
   * Mutable and without synchronization. build() may be called repeatedly, and successive requests
   * share the same list and map objects, so an mbox() call after build() also grows the list
   * inside the earlier request.
   */
  public static class MarketingCloudClientRequestBuilder {
    private List<MboxRequest> mboxes;
    private List<MboxRequest> prefetch;
    private List<Notification> notifications;
    private EndUserIds id;
    private String visitorCookie;
    private String targetCookie;
    private String targetLocationHintCookie;
    private boolean contentAsJson;
    private Map<String, String> profileParameters;
    private AAMParameters aamParameters;
    private MboxOverride mboxOverride;

    /**
     * Copies the lists and the profile map so that later mbox() calls do not grow the source
     * request; id, cookies, aamParameters and mboxOverride are shared by reference. A null list or
     * map stays null. Every field is overwritten, so call this before the other setters.
     */
    public MarketingCloudClientRequestBuilder with(MarketingCloudClientRequest request) {
      this.prefetch = request.getPrefetch() == null ? null : new ArrayList<MboxRequest>(request.getPrefetch());
      this.mboxes = request.getMboxes() == null ? null : new ArrayList<MboxRequest>(request.getMboxes());
      this.notifications = request.getNotifications() == null ? null : new ArrayList<Notification>(request.getNotifications());
      this.id = request.getId();
      this.targetCookie = request.getTargetCookie();
      this.targetLocationHintCookie = request.getTargetLocationHintCookie();
      this.contentAsJson = request.isContentAsJson();
      this.profileParameters = request.getProfileParameters() == null ? null : new HashMap<String, String>(request.getProfileParameters());
      this.visitorCookie = request.getVisitorCookie();
      this.aamParameters = request.getAamParameters();
      this.mboxOverride = request.getMboxOverride();
      return this;
    }

    /**
     * Creates an ArrayList on first use, so mbox() works without a prior mboxes() call;
     * mbox(a).mbox(b) gives [a, b] in call order. If mboxes() supplied the list, the element goes
     * into the caller's own list, and an unmodifiable one throws UnsupportedOperationException
     * here.
     */
    public MarketingCloudClientRequestBuilder mbox(MboxRequest mbox) {
      if (this.mboxes == null) {
        this.mboxes = new ArrayList<MboxRequest>();
      }
      this.mboxes.add(mbox);
      return this;
    }

    MarketingCloudClientRequestBuilder() {
    }

    /**
     * Replaces whatever mbox() has accumulated rather than appending to it; a later mbox() call
     * then adds to this same list object.
     */
    public MarketingCloudClientRequestBuilder mboxes(List<MboxRequest> mboxes) {
      this.mboxes = mboxes;
      return this;
    }

    public MarketingCloudClientRequestBuilder prefetch(List<MboxRequest> prefetch) {
      this.prefetch = prefetch;
      return this;
    }

    public MarketingCloudClientRequestBuilder notifications(List<Notification> notifications) {
      this.notifications = notifications;
      return this;
    }

    public MarketingCloudClientRequestBuilder id(EndUserIds id) {
      this.id = id;
      return this;
    }

    public MarketingCloudClientRequestBuilder visitorCookie(String visitorCookie) {
      this.visitorCookie = visitorCookie;
      return this;
    }

    public MarketingCloudClientRequestBuilder targetCookie(String targetCookie) {
      this.targetCookie = targetCookie;
      return this;
    }

    public MarketingCloudClientRequestBuilder targetLocationHintCookie(String targetLocationHintCookie) {
      this.targetLocationHintCookie = targetLocationHintCookie;
      return this;
    }

    public MarketingCloudClientRequestBuilder contentAsJson(boolean contentAsJson) {
      this.contentAsJson = contentAsJson;
      return this;
    }

    /**
     * Stored by reference, unlike in with(), so later changes to the caller's map show in every
     * request built afterwards.
     */
    public MarketingCloudClientRequestBuilder profileParameters(Map<String, String> profileParameters) {
      this.profileParameters = profileParameters;
      return this;
    }

    public MarketingCloudClientRequestBuilder aamParameters(AAMParameters aamParameters) {
      this.aamParameters = aamParameters;
      return this;
    }

    public MarketingCloudClientRequestBuilder mboxOverride(MboxOverride mboxOverride) {
      this.mboxOverride = mboxOverride;
      return this;
    }

    /**
     * No validation: an untouched builder yields a request with every reference null.
     */
    public MarketingCloudClientRequest build() {
      return new MarketingCloudClientRequest(mboxes, prefetch, notifications, id, visitorCookie, targetCookie, targetLocationHintCookie, contentAsJson, profileParameters,
          aamParameters, mboxOverride);
    }

    /**
     * Prints each field through its own toString, so cookie values appear in the output verbatim.
     */
    public String toString() {
      return "MarketingCloudClientRequest.MarketingCloudClientRequestBuilder(mboxes=" + this.mboxes + ", prefetch=" + this.prefetch + ", notifications=" + this.notifications
          + ", id=" + this.id + ", visitorCookie=" + this.visitorCookie + ", targetCookie=" + this.targetCookie + ", targetLocationHintCookie="
          + this.targetLocationHintCookie + ", contentAsJson=" + this.contentAsJson + ", profileParameters=" + this.profileParameters
          + ", aamParameters=" + this.aamParameters + ", mboxOverride=" + this.mboxOverride + ")";
    }
  }
}
