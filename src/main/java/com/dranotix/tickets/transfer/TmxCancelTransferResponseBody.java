/*
 * Gson-mapped model of a cancel-transfer job status response. It holds the job id and type, the
 * current status, a history of StatusRecord entries, completion, success, failure and
 * inconsistency flags, a wait value, and a polling link or URL. fromJson and toJson convert with a
 * default Gson instance, and the setters let callers change any field afterwards. PollingLink and
 * StatusRecord map the nested JSON objects.
 */
package com.dranotix.tickets.transfer;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TmxCancelTransferResponseBody {
  @SerializedName("job_guid")
  @Nullable
  private String jobGuid;

  @SerializedName("job_type")
  @Nullable
  private String jobType;

  @SerializedName("last_updated")
  @Nullable
  private String lastUpdated;

  @SerializedName("current_status")
  @Nullable
  private String currentStatus;

  /**
   * Starts as an empty list, but a JSON null or setStatusRecords(null) can still make it null.
   */
  @SerializedName("status_records")
  @Nullable
  private List<StatusRecord> statusRecords =
      new ArrayList<>();

  /**
   * A primitive int, so a response without "wait" leaves it at 0.
   */
  @SerializedName("wait")
  private int wait;

  /**
   * Like the other primitive flags, false when the key is absent from the JSON.
   */
  @SerializedName("completed")
  private boolean completed;

  @SerializedName("succeeded")
  private boolean succeeded;

  @SerializedName("failed")
  private boolean failed;

  @SerializedName("inconsistent_state")
  private boolean inconsistentState;

  @SerializedName("polling_link")
  @Nullable
  private PollingLink pollingLink;

  @SerializedName("polling_url")
  @Nullable
  private String pollingUrl;

  /**
   * Gson returns null for null or empty input and throws JsonSyntaxException for malformed JSON.
   */
  @Nullable
  public static TmxCancelTransferResponseBody fromJson(
      String json) {
    Gson gson = new Gson();
    return gson.fromJson(json, TmxCancelTransferResponseBody.class);
  }

  /**
   * Default Gson leaves null fields out of the output.
   */
  public static String toJson(TmxCancelTransferResponseBody transferResponseBody) {
    Gson gson = new Gson();
    return gson.toJson(transferResponseBody);
  }

  @Nullable
  public String getCurrentStatus() {
    return currentStatus;
  }

  @Nullable
  public String getJobGuid() {
    return jobGuid;
  }

  @Nullable
  public String getJobType() {
    return jobType;
  }

  @Nullable
  public String getLastUpdated() {
    return lastUpdated;
  }

  @Nullable
  public PollingLink getPollingLink() {
    return pollingLink;
  }

  @Nullable
  public String getPollingUrl() {
    return pollingUrl;
  }

  @Nullable
  public List<StatusRecord> getStatusRecords() {
    return statusRecords;
  }

  /**
   * Boxes the primitive field, so the result is never null.
   */
  public Integer getWait() {
    return wait;
  }

  public boolean isCompleted() {
    return completed;
  }

  public boolean isFailed() {
    return failed;
  }

  public boolean isInconsistentState() {
    return inconsistentState;
  }

  public boolean isSucceeded() {
    return succeeded;
  }

  public void setCompleted(boolean completed) {
    this.completed = completed;
  }

  public void setCurrentStatus(String currentStatus) {
    this.currentStatus = currentStatus;
  }

  public void setFailed(boolean failed) {
    this.failed = failed;
  }

  public void setInconsistentState(boolean inconsistentState) {
    this.inconsistentState = inconsistentState;
  }

  public void setJobGuid(String jobGuid) {
    this.jobGuid = jobGuid;
  }

  public void setJobType(String jobType) {
    this.jobType = jobType;
  }

  public void setLastUpdated(String lastUpdated) {
    this.lastUpdated = lastUpdated;
  }

  public void setPollingLink(PollingLink pollingLink) {
    this.pollingLink = pollingLink;
  }

  public void setPollingUrl(String pollingUrl) {
    this.pollingUrl = pollingUrl;
  }

  public void setStatusRecords(List<StatusRecord> statusRecords) {
    this.statusRecords = statusRecords;
  }

  public void setSucceeded(boolean succeeded) {
    this.succeeded = succeeded;
  }

  /**
   * Unboxes the argument, so passing null throws NullPointerException.
   */
  public void setWait(Integer wait) {
    this.wait = wait;
  }

  /**
   * Maps the polling_link object; all four strings are stored exactly as received.
   */
  public static final class PollingLink {
    @SerializedName("href")
    @Nullable
    private String href;

    @SerializedName("rel")
    @Nullable
    private String rel;

    @SerializedName("description")
    @Nullable
    private String description;

    @SerializedName("method")
    @Nullable
    private String method;

    @Nullable
    public String getDescription() {
      return description;
    }

    @Nullable
    public String getHref() {
      return href;
    }

    @Nullable
    public String getMethod() {
      return method;
    }

    @Nullable
    public String getRel() {
      return rel;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setHref(String href) {
      this.href = href;
    }

    public void setMethod(String method) {
      this.method = method;
    }

    public void setRel(String rel) {
      this.rel = rel;
    }
  }

  /**
   * One entry in the status history; its succeeded and failed flags default to false when absent.
   */
  public static final class StatusRecord {
    @SerializedName("status")
    @Nullable
    private String status;

    @SerializedName("timestamp")
    @Nullable
    private String timestamp;

    @SerializedName("succeeded")
    private boolean succeeded;

    @SerializedName("failed")
    private boolean failed;

    @Nullable
    public String getStatus() {
      return status;
    }

    @Nullable
    public String getTimestamp() {
      return timestamp;
    }


    public boolean isFailed() {
      return failed;
    }


    public boolean isSucceeded() {
      return succeeded;
    }

    public void setFailed(boolean failed) {
      this.failed = failed;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public void setSucceeded(boolean succeeded) {
      this.succeeded = succeeded;
    }

    public void setTimestamp(String timestamp) {
      this.timestamp = timestamp;
    }
  }
}
