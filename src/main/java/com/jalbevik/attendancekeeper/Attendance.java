/*
 * Holds one attendance record: an id, a subject title, the attended and bunked counts kept as
 * text, and a date text. The accessor names differ from the field names: getTitle reads name,
 * getAttended reads startTime, getBunked reads endTime and getDate reads room.
 */
package com.jalbevik.attendancekeeper;

public class Attendance {

	private int id;
	private String name;
	private String startTime;
	private String endTime;
	private String room;


	public Attendance(){

	}
	
	public Attendance(int i,String n,String stime,String etime,String rm){
		id = i;
		name = n;
		startTime = stime;
		endTime = etime;
		room = rm;
	}
	
	/**
	 * Leaves id at 0; SubjectEditActivity builds a fresh record with this constructor as (title,
	 * "0", "0", "").
	 */
	public Attendance(String n,String stime,String etime,String rm){
		name = n;
		startTime = stime;
		endTime = etime;
		room = rm;

	}

	public void setId(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}

	public void setTitle(String name) {
		this.name = name;
	}
	
	public String getTitle() {
		return name;
	}

	public void setAttended(String time) {
		this.startTime = time;
	}
	
	public String getAttended() {
		return startTime;
	}

	public void setBunked(String time) {
		this.endTime = time;
	}
	
	public String getBunked() {
		return endTime;
	}

	public void setDate(String room) {
		this.room = room;
	}
	
	public String getDate() {
		return room;
	}

}
