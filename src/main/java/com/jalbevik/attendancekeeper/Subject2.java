package com.jalbevik.attendancekeeper;

public class Subject2 {

	private int id;
	private String name;
	private String startTime;
	private String endTime;
	private String room;


	public Subject2(){

	}
	
	public Subject2(int i,String n,String stime,String etime,String rm){
		id = i;
		name = n;
		startTime = stime;
		endTime = etime;
		room = rm;
	}
	
	public Subject2(String n,String stime,String etime,String rm){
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

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}

	public void setStartTime(String time) {
		this.startTime = time;
	}
	
	public String getStartTime() {
		return startTime;
	}

	public void setEndTime(String time) {
		this.endTime = time;
	}
	
	public String getEndTime() {
		return endTime;
	}

	public void setRoom(String room) {
		this.room = room;
	}
	
	public String getRoom() {
		return room;
	}

}
