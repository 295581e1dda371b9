{
 "total": 20,
 "page": 2,
 "cates": [
  {
   "title": "Movie 11",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/movies11.js",
   "score": 7.7,
   "def": "0"
  },
  {
   "title": "Movie 12",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/movies12.js",
   "score": 8.4,
   "def": "1"
  },
  {
   "title": "Movie 13",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/movies13.js",
   "score": 9.1,
   "def": "0"
  },
  {
   "title": "Movie 14",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/movies14.js",
   "score": 9.8,
   "def": "0"
  },
  {
   "title": "Movie 15",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/movies15.js",
   "score": 5.5,
   "def": "1"
  }
 ]
}
