/*
 * Shows a vertical list of file entries passed in through the fragment's arguments. onCreateView
 * inflates the layout and keeps the RecyclerView, and onActivityCreated then reads the arguments
 * and attaches the adapter, so the view must exist before initData runs.
 */
package com.pelnetro.platforms.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.adapter.FolderDataRecycleAdapter;

import java.util.ArrayList;

public class FolderDataFragment extends Fragment {
    private RecyclerView rvDoc;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doc,container,false);
        rvDoc = view.findViewById(R.id.rv_doc);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Requires arguments to be set, holding a parcelable list under "file_data" and an image
        // flag under "is_image"; both go to the adapter as they are, the list as a raw ArrayList.
        ArrayList infos = bundle.getParcelableArrayList("file_data");
        boolean bImage = bundle.getBoolean("is_image");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDoc.setLayoutManager(layoutManager);
        FolderDataRecycleAdapter adapter = new FolderDataRecycleAdapter(getContext(),infos,bImage);
        rvDoc.setAdapter(adapter);
    }
}
