/*
 * Stand-in for the assignment framework's Aircraft, written for this tool's checks.
 */
package baseclasses;

/**
 * One aircraft of the fleet, as a line of the aircraft CSV describes it.
 */
public class Aircraft {

	public enum Manufacturer { AIRBUS, BOEING, EMBRAER, FOKKER }

	private final String tailCode;
	private final String typeCode;
	private final Manufacturer manufacturer;
	private final String model;
	private final int seats;
	private final int cabinCrewRequired;
	private final String startingPosition;

	public Aircraft(String tailCode, String typeCode, Manufacturer manufacturer, String model, int seats,
			int cabinCrewRequired, String startingPosition) {
		this.tailCode = tailCode;
		this.typeCode = typeCode;
		this.manufacturer = manufacturer;
		this.model = model;
		this.seats = seats;
		this.cabinCrewRequired = cabinCrewRequired;
		this.startingPosition = startingPosition;
	}

	public String getTailCode() {
		return tailCode;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public Manufacturer getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public int getSeats() {
		return seats;
	}

	public int getCabinCrewRequired() {
		return cabinCrewRequired;
	}

	public String getStartingPosition() {
		return startingPosition;
	}
}
