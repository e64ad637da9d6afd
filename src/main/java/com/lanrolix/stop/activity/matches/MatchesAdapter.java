/*
 * Builds a flat list of typed rows for a matches screen from three match lists and some optional
 * extras, then renders each row as a MatchItem view. The full updateContent overload rebuilds the
 * whole row order. The rewarded-buttons row comes first, followed by an optional login prompt.
 * Each non-empty match group is framed by a header and a spacer, then a finished-matches separator
 * follows, and an other-apps row is added when that list has records. The two smaller overloads
 * only swap the invite record or the other-apps data and redraw, leaving the rows as they are.
 * getView reads each row's type code to build its item and wires type-specific controls through
 * the controller.
 */
package com.lanrolix.stop.activity.matches;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.serverapi.FirebaseInviteData;
import com.lanrolix.stop.core.serverapi.MatchList;
import com.lanrolix.stop.core.serverapi.OtherAppsList;
import com.lanrolix.stop.util.InstalationUtil;
import com.google.android.gms.games.AchievementsClient;

import java.util.ArrayList;
import java.util.List;

public class MatchesAdapter extends BaseAdapter {

	private Activity mContext;

	/**
	 * Position in this list is the list-view position; each row holds a type code and, for match
	 * rows, a record.
	 */
	private List<ListRow> mRows;
	
	private MatchesController mController;
	
	private AchievementsClient achievementsClient;
	
	private OtherAppsList.ResponseJson otherAppsList;
	
	private FirebaseInviteData.RecordJson mFirebaseInviteDataRecord;
	
	public MatchesAdapter(Activity context, MatchesController controller) {
		this.mContext = context;
		this.mRows = new ArrayList<>();
		this.mController = controller;
	}
	
	public void updateContent(ArrayList<MatchList.RecordJson> matches,
	                          ArrayList<MatchList.RecordJson> otherMatches,
	                          ArrayList<MatchList.RecordJson> finishedMatches, AchievementsClient achievementsClient,
	                          FirebaseInviteData.RecordJson firebaseInviteDataRecord, OtherAppsList.ResponseJson otherAppsList) {
		
		if (mRows.size() > 0) {
			mRows.clear();
		}
		this.achievementsClient = achievementsClient;
		this.otherAppsList = otherAppsList;

		this.mFirebaseInviteDataRecord = firebaseInviteDataRecord;
		// row types: 0-2 section headers, 3-5 match rows, 6 spacer, 8 finished separator,
		// 9 rewarded buttons, 10 Facebook connect, 11 other apps
		mRows.add(new ListRow(9));

		// The login-prompt row is added only when the session is not Facebook-authenticated and
		// InstalationUtil.hasPassed7Days returns false.
		if(!Session.getInstance().isFacebookAuthenticated()) {
			if(!InstalationUtil.hasPassed7Days(mContext)) {
				mRows.add(new ListRow((10)));
			}
		}

		
		if (matches.size() > 0) {
			mRows.add(new ListRow(0));
			
			for (MatchList.RecordJson match : matches) {
				mRows.add(new ListRow(3, match));
			}
			
			mRows.add(new ListRow(6));
		}

		if (otherMatches.size() > 0) {
			mRows.add(new ListRow(1));
			
			for (MatchList.RecordJson match : otherMatches) {
				mRows.add(new ListRow(4, match));
			}
			
			mRows.add(new ListRow(6));
		}
		
		
		// The separator is added even when finishedMatches is empty. Example: an authenticated
		// session with two own matches, no other matches and no finished matches gives the rows 9,
		// 0, 3, 3, 6, 8.
		mRows.add(new ListRow(8));

		if (finishedMatches.size() > 0) {
			mRows.add(new ListRow(2));
			
			for (MatchList.RecordJson match : finishedMatches) {
				mRows.add(new ListRow(5, match));
			}
			
			mRows.add(new ListRow(6));
		}
		
		// This row only marks the spot; the list itself reaches the view through the field set
		// above, in case 11 of getView.
		if (otherAppsList != null && otherAppsList.records != null && otherAppsList.records.length > 0) {
			mRows.add(new ListRow(11));
		}
		
		notifyDataSetChanged();
	}
	
	public void updateContent(FirebaseInviteData.RecordJson firebaseInviteDataRecord) {
		this.mFirebaseInviteDataRecord = firebaseInviteDataRecord;
		notifyDataSetChanged();
	}
	
	public void updateContent(OtherAppsList.ResponseJson otherAppsList) {
		this.otherAppsList = otherAppsList;
		notifyDataSetChanged();
	}
	
	public void clearContent() {
		this.mRows.clear();
		this.mContext = null;
		this.achievementsClient = null;
	}
	
	public void clearMatches() {
		this.mRows.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mRows.size();
	}

	@Override
	public Object getItem(int position) {
		return mRows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the ListRow's hashCode, so it depends on how ListRow defines hashCode.
		return ((ListRow) getItem(position)).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchItem item;
		
		// A fresh MatchItem is built on every call, so the view's type always matches the row now
		// at this position.
		if (convertView == null) {
			item = new MatchItem(mContext, ((ListRow)getItem(position)).getType(), achievementsClient);
			convertView = item;
		} else {
			item = new MatchItem(mContext, ((ListRow)getItem(position)).getType(), achievementsClient);
			convertView = item;
		}
		
		switch (item.getType()) {
		case 3:
			break;
			
		case 4:
			break;
			
		case 5:
			break;

		case 9: {
			ViewGroup upperButtons = convertView.findViewById(R.id.rewarded_buttons);
			mController.setupUpperButton(upperButtons, false);
		}
		break;
		case 10:
			convertView.findViewById(R.id.fbButton).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mController.onFacebookLoginClick();
				}
			});
			break;
		case 11:
			item.setOtherAppsList(otherAppsList);
			break;
		}

		// Every row, headers and spacers included, receives its own record (if any) and the
		// current invite record. This lets invite data set by the one-argument overload appear on
		// the next redraw.
		item.setRecord(((ListRow)getItem(position)).getRecord(), mFirebaseInviteDataRecord);
		
		return convertView;
	}

}
