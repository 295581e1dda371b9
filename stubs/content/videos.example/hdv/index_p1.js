var index = {
 "total": 3,
 "title": "Tiger",
 "cates": [
  {
   "title": "Movies",
   "img": "http://videos.example/img/icon_movies.png",
   "url": "http://videos.example/hdv/movies_p1.js"
  },
  {
   "title": "Series",
   "img": "http://videos.example/img/icon_series.png",
   "url": "http://videos.example/hdv/series_p1.js"
  },
  {
   "title": "Kids",
   "img": "http://videos.example/img/icon_kids.png",
   "url": "http://videos.example/hdv/kids_p1.js"
  }
 ]
};
