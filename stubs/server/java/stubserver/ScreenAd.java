// Replacement backend (stand-in for the app's server): an opening-screen ad plan (shown through /getshowad once approved and running).
package stubserver;

public final class ScreenAd {
	public final long id;
	public final long userId;
	public String planName = "";
	/** Relative image path under the image base URL. */
	public String adImg = "";
	public int jumpType;
	public long jumpId;
	/** Time window of the plan, epoch ms. */
	public long startTime;
	public long endTime;
	/** 0 waiting for review, 1 approved, 2 rejected. */
	public int auditStatus;
	/** 1 running, 0 stopped. */
	public int adStatus;
	/** Hours of screen time still paid for this plan. */
	public int remainHours;
	public long created;

	public ScreenAd(long id, long userId, long created) {
		this.id = id;
		this.userId = userId;
		this.created = created;
	}

	/** Whether the ad may be shown at the given time. */
	public boolean showable(long now) {
		return auditStatus == 1 && adStatus == 1 && remainHours > 0 && startTime <= now && now <= endTime
				&& !adImg.isEmpty();
	}
}
