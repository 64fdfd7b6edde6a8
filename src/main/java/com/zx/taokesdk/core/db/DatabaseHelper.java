/*
 * Opens a SQLite database through SQLiteOpenHelper, using the name, version and cursor factory the
 * caller supplies. When the database is first created, it adds one table, search, with an
 * autoincrement id and a unique words column.
 */
package com.zx.taokesdk.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}


	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// The unique constraint makes inserting an existing word fail. SQLite does not enforce the
		// varchar(6) length.
		String CREATE_TABLE="create table search(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"words varchar(6) unique" +
				")";

		sqLiteDatabase.execSQL(CREATE_TABLE);
	}

	/**
	 * A version change leaves the schema untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

	}
}
