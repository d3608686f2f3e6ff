/*
 * Holds a wallet reply as three text fields, a status, a PacketAmount and an explanation, with a
 * toString that prints all three quoted.
 */
package tv.wolf.wolfstreet.net.bean.pull;

public class GetPacketPullEntity {
	
	/**
	 * Status String 钱包状态
	 * PacketAmount  String 个人红包总额
	 * Explain  String 说明
	 */
	
	private String Status;
	/**
	 * The amount is text, so any sum or comparison needs parsing first, for example with new
	 * BigDecimal(amount).
	 */
	private String PacketAmount;
	private String Explain;
	
	public String getStatus() {
		return Status;
	}
	
	public void setStatus(String Status) {
		this.Status = Status;
	}
	
	public String getPacketAmount() {
		return PacketAmount;
	}
	
	@Override
	public String toString() {
		return "GetPacketPullEntity{" + "Status='" + Status + '\'' + ", PacketAmount='" + PacketAmount + '\'' + ", Explain='" + Explain + '\'' + '}';
	}
	
	public void setPacketAmount(String PacketAmount) {
		this.PacketAmount = PacketAmount;
	}
	
	public String getExplain() {
		return Explain;
	}
	
	public void setExplain(String Explain) {
		this.Explain = Explain;
	}
}
