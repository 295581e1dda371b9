{
 "total": 13,
 "page": 1,
 "cates": [
  {
   "title": "Series 1",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/series01.js",
   "score": 5.7,
   "def": "0"
  },
  {
   "title": "Movie 1",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/movies01.js",
   "score": 5.7,
   "def": "0"
  },
  {
   "title": "Movie 2",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/movies02.js",
   "score": 6.4,
   "def": "0"
  },
  {
   "title": "Cartoon 3",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/kids03.js",
   "score": 7.1,
   "def": "1"
  },
  {
   "title": "Movie 3",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/movies03.js",
   "score": 7.1,
   "def": "1"
  },
  {
   "title": "Movie 4",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/movies04.js",
   "score": 7.8,
   "def": "0"
  },
  {
   "title": "Movie 5",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/movies05.js",
   "score": 8.5,
   "def": "0"
  },
  {
   "title": "Movie 6",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/movies06.js",
   "score": 9.2,
   "def": "1"
  }
 ]
}
